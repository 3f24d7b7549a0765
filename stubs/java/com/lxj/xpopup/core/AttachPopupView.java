package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

/**
 * Stand-in (stubs/): a popup whose content sits next to the Builder's atView: below it, or above
 * it when there is no room below, centred on it as far as the window allows. Its content gets
 * getPopupBackground() as background.
 */
public class AttachPopupView extends BasePopupView {

    public AttachPopupView(Context context) {
        super(context);
    }

    protected Drawable getPopupBackground() {
        return new ColorDrawable(Color.WHITE);
    }

    @Override
    View createContent() {
        View content = super.createContent();
        if (content != null) {
            Drawable background = getPopupBackground();
            if (background != null) {
                content.setBackground(background);
            }
            // shown once it has been placed next to the anchor
            content.setVisibility(INVISIBLE);
        }
        return content;
    }

    @Override
    int contentGravity() {
        return Gravity.TOP | Gravity.START;
    }

    @Override
    void placeContent(View content) {
        View anchor = popupInfo.atView;
        if (anchor != null) {
            int[] at = new int[2];
            int[] self = new int[2];
            anchor.getLocationInWindow(at);
            getLocationInWindow(self);
            float x = at[0] - self[0] + (anchor.getWidth() - content.getWidth()) / 2f;
            x = Math.max(0, Math.min(x, getWidth() - content.getWidth()));
            float y = at[1] - self[1] + anchor.getHeight();
            if (y + content.getHeight() > getHeight()) {
                y = Math.max(0, at[1] - self[1] - content.getHeight());
            }
            content.setX(x);
            content.setY(y);
        }
        content.setVisibility(VISIBLE);
    }
}
