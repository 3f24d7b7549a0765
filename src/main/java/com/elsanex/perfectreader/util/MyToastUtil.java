/*
 * Shows short, centered toasts with a custom layout. The first call creates one Toast and its
 * title view, and later calls reuse both, changing only the text before showing.
 */
package com.elsanex.perfectreader.util;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.elsanex.perfectreader.App;
import com.elsanex.perfectreader.R;

public class MyToastUtil {
    private static Toast toast;
    private static TextView toastTitle;

    public static void shotToast(String s) {
        if (toast == null) {
            toast = new Toast(App.getContext());
            toast.setGravity(Gravity.CENTER, 12, 20);
            toast.setDuration(Toast.LENGTH_SHORT);

            View view = View.inflate(App.getContext(), R.layout.layout_toast, null);
            toastTitle = (TextView) view.findViewById(R.id.tvTitleToast);
            toast.setView(view);
        }
        toastTitle.setText(s);
        toast.show();
    }
}
