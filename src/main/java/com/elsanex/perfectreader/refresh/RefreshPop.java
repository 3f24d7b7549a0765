/*
 * A popup that shows a message in the shared refresh-message layout. The message passes from the
 * constructor into getLayoutView, which inflates the layout and fills in its text.
 */
package com.elsanex.perfectreader.refresh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.PositionPopupView;
import com.elsanex.perfectreader.R;

public class RefreshPop extends PositionPopupView {
  public RefreshPop(@NonNull Context context) {
    // With no message, an empty string is shown.
    this(context, "");
  }

  public RefreshPop(@NonNull Context context, String msg) {
    super(context, msg);
  }

  @Override
  public View getLayoutView(String msg) {
    // Inflating with attachToRoot false applies the parent's layout params without adding the
    // view.
    View view =LayoutInflater.from(getContext()).inflate(R.layout.base_view_refresh_msg_pop, getViewGroup(),false);
    TextView tvMsg = view.findViewById(R.id.tvMsg);
    tvMsg.setText(msg);
    return view;
  }

  @Override
  protected int getImplLayoutId() {
    // Returns no layout id because the content comes from getLayoutView.
    return 0;
  }
}
