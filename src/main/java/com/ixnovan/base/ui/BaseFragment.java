/*
 * Base fragment that keeps one inflated root view across view recreations, runs init once per kept
 * view, and tracks connectivity. onCreateView reuses rootView unless isSaveView is false. Each
 * onViewCreated registers a connectivity receiver; while initDone is false it also schedules
 * runInit, posted or immediate, behind an optional progress dialog. runInit, the receiver and
 * networkLost together decide which of onNoNetwork, onNetworkLose and onNetworkReConnection fires.
 * onDestroyView unregisters the receiver and dismisses any dialog still showing, pairing with
 * onViewCreated.
 */
package com.ixnovan.base.ui;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Fragment that binds its layout ({@link #getLayoutId()}) and calls {@link #init()} once its
 * view exists; the view and what init set up are kept while the fragment lives (e.g. on the back
 * stack), so init runs once per fragment. It tells the subclass when the network is missing, lost
 * or there (after init, or back after a loss), and hands the activity's back presses to
 * {@link #onBackPressed()} first.
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment {

    protected B dataBinding;

    /** The layout, kept while the fragment lives, so a screen shown again keeps its state. */
    private View rootView;
    /**
     * Whether the view and what init set up are kept while the fragment lives; a fragment that
     * sets it false gets a new view, and init runs again, each time it is shown.
     */
    protected boolean isSaveView = true;
    /**
     * True once runInit has run for the current rootView. It is reset whenever a new view is
     * inflated, so init runs again only for a new view.
     */
    private boolean initDone;
    private ProgressDialog initProgress;
    /**
     * Set when the network is found missing and cleared on the next report that it is back, so
     * onNetworkReConnection from the receiver fires only after a loss.
     */
    private boolean networkLost;
    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The sticky broadcast that arrives at registration describes the current state, not a
            // change, so it is ignored. runInit checks the network itself.
            if (isInitialStickyBroadcast()) {
                return;
            }
            if (!isNetworkAvailable()) {
                networkLost = true;
                onNetworkLose();
            } else if (networkLost) {
                networkLost = false;
                onNetworkReConnection();
            }
        }
    };

    protected abstract int getLayoutId();

    protected abstract void init();

    /**
     * Whether a progress shows while {@link #init()} runs.
     */
    protected boolean showInitProgress() {
        return true;
    }

    /**
     * Whether {@link #init()} waits until the view is laid out; false runs it at once.
     */
    protected boolean lateInit() {
        return true;
    }

    protected void onNoNetwork() {
    }

    protected void onNetworkLose() {
    }

    protected void onNetworkReConnection() {
    }

    /**
     * @return true when the fragment handled the back press
     */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is at least started, and it is removed when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (!BaseFragment.this.onBackPressed()) {
                    // When the press is not handled, the callback disables itself so that the
                    // activity's onBackPressed passes it on to the next handler or the default
                    // behaviour instead of back into this callback. It then re-enables itself for
                    // the next press.
                    setEnabled(false);
                    requireActivity().onBackPressed();
                    setEnabled(true);
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // A new view is inflated on the first call, or on every call when keeping is off, and
        // initDone is reset so init runs for that view. A layout without binding leaves
        // dataBinding null and is inflated plainly.
        if (rootView == null || !isSaveView) {
            initDone = false;
            dataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            rootView = dataBinding == null ? inflater.inflate(getLayoutId(), container, false) : dataBinding.getRoot();
        }
        if (dataBinding != null) {
            // The lifecycle owner is set on every call, because each view lifecycle owner is new
            // even when the root view is reused.
            dataBinding.setLifecycleOwner(getViewLifecycleOwner());
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered on every onViewCreated and unregistered in onDestroyView, so the receiver
        // lives exactly as long as the view.
        requireContext().registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        if (initDone) {
            return;
        }
        if (showInitProgress()) {
            initProgress = ProgressDialog.show(requireContext(), null, null, true);
        }
        if (lateInit()) {
            // Posting defers init until the queued message runs after the view is attached.
            // runInit then re-checks that the view still exists and that init has not already run.
            view.post(this::runInit);
        } else {
            runInit();
        }
    }

    private void runInit() {
        if (getView() == null || initDone) {
            return;
        }
        initDone = true;
        // Example: offline at init gives onNoNetwork, then init, and sets networkLost so a later
        // connection fires onNetworkReConnection. Online gives init and then onNetworkReConnection
        // straight away, so subclasses can load data in that hook either way.
        boolean online = isNetworkAvailable();
        if (!online) {
            networkLost = true;
            onNoNetwork();
        }
        init();
        if (online) {
            onNetworkReConnection();
        }
        // Runs after init, so the dialog covers the whole of init; it is cleared so a later view
        // does not dismiss it again.
        if (initProgress != null) {
            initProgress.dismiss();
            initProgress = null;
        }
    }

    @Override
    public void onDestroyView() {
        requireContext().unregisterReceiver(networkReceiver);
        // A posted runInit does nothing once the view is gone, so the dialog is dismissed here
        // too.
        if (initProgress != null) {
            initProgress.dismiss();
            initProgress = null;
        }
        super.onDestroyView();
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) requireContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * A view of this fragment's layout, or null before the view exists or when there is none.
     */
    public <T extends View> T findViewById(int id) {
        View view = getView();
        return view == null ? null : view.findViewById(id);
    }

    public void showToast(String msg) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public <T extends ViewModel> T getViewModel(Class<T> cls) {
        return new ViewModelProvider(this).get(cls);
    }

    public <T extends ViewModel> T getActivityViewModel(Class<T> cls) {
        return new ViewModelProvider(requireActivity()).get(cls);
    }
}
