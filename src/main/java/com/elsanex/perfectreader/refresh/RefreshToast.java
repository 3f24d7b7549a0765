/*
 * Shows one custom toast at a time near the top of the screen, from a single process-wide
 * instance. That instance observes one lifecycle owner at a time. Each show cancels the previous
 * toast. The current owner's ON_STOP cancels the visible toast. ON_DESTROY detaches the owner and
 * drops the toast, and the next getInstance call then attaches a new owner.
 */
package com.elsanex.perfectreader.refresh;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.brimelix.util.DimensionUtils;
import com.elsanex.perfectreader.R;
import com.orhanobut.logger.Logger;

public class RefreshToast implements LifecycleObserver {
  /**
   * The last toast shown, kept so that show, onStop and cancel can cancel it.
   */
  private Toast toast;
  /**
   * Static, so every caller shares one instance and one current owner.
   */
  private static RefreshToast refreshToast;
  private String lastMsg = "";
  private LifecycleOwner lifecycleOwner;
  private RefreshToast(LifecycleOwner lifecycleOwner){
    this.lifecycleOwner =lifecycleOwner;
    lifecycleOwner.getLifecycle().addObserver(this);
  }

  /**
   * Double-checked lazy singleton: the most recent owner passed here is stored and observed in
   * place of the previous one.
   */
  public static RefreshToast getInstance(LifecycleOwner lifecycleOwner){
    if(refreshToast==null){
      synchronized (RefreshToast.class){
        if(refreshToast==null){
          refreshToast = new RefreshToast(lifecycleOwner);
        }
      }
    }
    // Passing the same owner again changes nothing, which avoids adding a duplicate observer.
    // After onDestroy the stored owner is null, so only the add runs.
    if(refreshToast.lifecycleOwner!=lifecycleOwner){
      if(refreshToast.lifecycleOwner!=null){
        refreshToast.lifecycleOwner.getLifecycle().removeObserver(refreshToast);
      }
      refreshToast.lifecycleOwner = lifecycleOwner;
      lifecycleOwner.getLifecycle().addObserver(refreshToast);
    }
    return refreshToast;
  }

  public void show(Context context,String msg){
    // The vertical offset is the title-bar dimension plus 30dp. For example, 100px plus 30dp at
    // density 2 gives 160px below the top.
    int delta = context.getResources()
        .getDimensionPixelSize(R.dimen.base_title_bar_height_44);
    // Inflated with no parent, so the root's XML layout params are not applied.
    View view = LayoutInflater.from(context).inflate(R.layout.base_view_refresh_msg_pop, null,false);
    TextView tvMsg = view.findViewById(R.id.tvMsg);
    tvMsg.setText(msg);
    this.lastMsg = msg;
    // Cancelling first stops the earlier toast from staying on screen or queued behind the new
    // one.
    if(toast!=null){
      toast.cancel();
    }
    toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
    // setText runs while the toast still has makeText's standard view. setView then swaps in the
    // custom layout that carries the message.
    toast.setText(msg);
    toast.setGravity(Gravity.TOP, 0,
        delta + DimensionUtils.dp2px(context, 30));
    toast.setView(view);
    toast.show();
  }

  /**
   * Called for the current owner's lifecycle, since that is the only one registered.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  public void onStop() {
    if(toast!=null){
      toast.cancel();
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public void onDestroy(){
    Logger.i("onDestroy");
    // Releases the destroyed owner and sets it to null, so a later getInstance call sees a
    // different owner and registers itself again.
    if(lifecycleOwner!=null){
      lifecycleOwner.getLifecycle().removeObserver(this);
      lifecycleOwner = null;
    }
    toast = null;
  }

  /**
   * Lets callers hide the current toast without waiting for a lifecycle event. It does nothing if
   * no toast has been shown.
   */
  public void cancel() {
    if(toast!=null){
      toast.cancel();
    }
  }
}
