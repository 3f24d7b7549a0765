/*
 * Binding for one bookmark list item: it writes the marker's title and content into two text views
 * and picks day or night colors for them and for the root background. A setter stores its value,
 * ORs a bit into mDirtyFlags under the object's lock, notifies the property id and requests a
 * rebind. executeBindings later takes a snapshot of the flags, clears them and updates only the
 * views whose inputs changed. Mask 0x5 (isNight or full invalidate) drives the colors, and mask
 * 0x6 (marker or full invalidate) drives the texts.
 */
package com.elsanex.perfectreader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.book.novel.bean.BookMarkerBean;

public class ReaderAdapterBookMarkerBindingImpl extends ReaderAdapterBookMarkerBinding  {

    /**
     * There are no included layouts and no views mapped by id, so mapBindings only has the three
     * tagged views to find.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Unnamed text view at slot 2; it shows marker.content and takes the content color.
     */
    @NonNull
    private final TextView mboundView2;

    public ReaderAdapterBookMarkerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the slot count: root at 0, title at 1, content at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ReaderAdapterBookMarkerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The tags that mapBindings used to locate these views are cleared once the views are
        // stored.
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvMarkerTitle.setTag(null);
        setRootTag(root);
        // Schedules the first bind so texts and colors are applied even if no variable is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so pending bits are replaced by 0x4. Because 0x4
                // passes both the 0x5 and 0x6 masks, every view is refreshed. The all-ones initial
                // flag value is replaced here before any bind runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit set by a setter or by invalidateAll has not yet been consumed by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 13 and 14 route to the typed setters. Any other id returns false and changes
        // nothing; a value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        // 13: isNight, 14: marker
        if (13 == variableId) {
            setIsNight((Boolean) variable);
        }
        else if (14 == variableId) {
            setMarker((BookMarkerBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsNight(@Nullable Boolean IsNight) {
        // The field is written before the flag is set, so a bind that sees the flag also sees the
        // new value. A null value is allowed and later unboxes to false.
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the bindable property are notified, and requestRebind schedules an
        // executeBindings pass rather than running it here.
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Sets flag 0x2, which only the 0x6 mask reacts to, so changing the marker leaves the colors
     * as they are.
     */
    public void setMarker(@Nullable BookMarkerBean Marker) {
        this.mMarker = Marker;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound (the local field count is 0), so there is never a field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen under one lock, so a setter that runs during the
            // bind pass leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isNight = mIsNight;
        BookMarkerBean marker = mMarker;
        String markerContent = null;
        // safeUnbox turns a null Boolean into false, so an unset isNight gives the day colors.
        boolean safeUnboxIsNight = false;
        String markerTitle = null;
        int androidColorColorReaderMarkerItemContentTextNightModeMboundView2IsNightViewAndroidColorColorReaderMarkerItemContentTextMboundView2GetColorMboundView20 = 0;
        int colorReaderMarkerItemBgNightMode = 0;
        int colorReaderMarkerItemTitleTextNightMode = 0;

        // Example: after only setMarker the flags are 0x2, and 0x2 & 0x5 = 0, so this block is
        // skipped and no color is resolved.
        if ((dirtyFlags & 0x5L) != 0) {


                // read isNight
                safeUnboxIsNight = ViewDataBinding.safeUnbox(isNight);
            if((dirtyFlags & 0x5L) != 0) {
                if(safeUnboxIsNight) {
                        // The 0x8 to 0x100 bits record which branch was taken, but only in this
                        // local copy; none of the later checks here reads them.
                        dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(isNight)
                if(safeUnboxIsNight) {
                        // read android.view.View.getColor(@androidx.annotation.ColorRes int)
                        androidColorColorReaderMarkerItemContentTextNightModeMboundView2IsNightViewAndroidColorColorReaderMarkerItemContentTextMboundView2GetColorMboundView20 = getColorFromResource(mboundView2, R.color.color_reader_marker_item_content_text_night_mode);
                    }
                else {
                        // read android.view.View.getColor(@androidx.annotation.ColorRes int)
                        androidColorColorReaderMarkerItemContentTextNightModeMboundView2IsNightViewAndroidColorColorReaderMarkerItemContentTextMboundView2GetColorMboundView20 = getColorFromResource(mboundView2, R.color.color_reader_marker_item_content_text);
                    }
            if((dirtyFlags & 0x5L) != 0) {
                if(safeUnboxIsNight) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(isNight)
                if(safeUnboxIsNight) {
                        // read android.view.View.getColor(@androidx.annotation.ColorRes int)
                        colorReaderMarkerItemBgNightMode = getColorFromResource(mboundView0, R.color.color_reader_marker_item_bg_night_mode);
                    }
                else {
                        // read android.view.View.getColor(@androidx.annotation.ColorRes int)
                        colorReaderMarkerItemBgNightMode = getColorFromResource(mboundView0, R.color.color_reader_marker_item_bg);
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(isNight)
                if(safeUnboxIsNight) {
                        // read android.view.View.getColor(@androidx.annotation.ColorRes int)
                        colorReaderMarkerItemTitleTextNightMode = getColorFromResource(tvMarkerTitle, R.color.color_reader_marker_item_title_text_night_mode);
                    }
                else {
                        // read android.view.View.getColor(@androidx.annotation.ColorRes int)
                        colorReaderMarkerItemTitleTextNightMode = getColorFromResource(tvMarkerTitle, R.color.color_reader_marker_item_title_text);
                    }
        }
        // Example: after invalidateAll the flags are 0x4, and 0x4 & 0x6 is nonzero. A null marker
        // leaves both strings null, so the texts are cleared rather than kept.
        if ((dirtyFlags & 0x6L) != 0) {

            if (marker != null) {
                // read marker.title
                markerTitle = marker.title;
                // read marker.content
                markerContent = marker.content;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The resolved color int is wrapped as a drawable and set as the root's background.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(colorReaderMarkerItemBgNightMode));
            this.mboundView2.setTextColor(androidColorColorReaderMarkerItemContentTextNightModeMboundView2IsNightViewAndroidColorColorReaderMarkerItemContentTextMboundView2GetColorMboundView20);
            this.tvMarkerTitle.setTextColor(colorReaderMarkerItemTitleTextNightMode);
        }
        // Texts are written only on passes where the marker changed or everything was invalidated.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, markerContent);
            TextViewBindingAdapter.setText(this.tvMarkerTitle, markerTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNight
        flag 1 (0x2L): marker
        flag 2 (0x4L): null
        flags 3-8 (0x8L-0x100L): branches of the night-mode color choices
    flag mapping end*/
}
