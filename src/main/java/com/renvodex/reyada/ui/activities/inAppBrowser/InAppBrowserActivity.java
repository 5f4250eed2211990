/*
 * Shows one web link inside the app. onCreate binds the toolbar and the forward, back and refresh
 * buttons, then reads the link from the launching intent. It places an InAppBrowserFragment that
 * carries the link into the container. The activity keeps the fragment it created, and onClick
 * forwards each button press to it, because the fragment owns the WebView. The toolbar's home item
 * behaves like the system back action.
 */
package com.renvodex.reyada.ui.activities.inAppBrowser;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.business.services.exception.ServiceException;
import com.renvodex.reyada.ui.ServiceActivity;
import com.renvodex.reyada.ui.utilities.Logger;

/**
 * InApp browser Activity.
 *
 */
public class InAppBrowserActivity extends ServiceActivity implements View.OnClickListener {

    /**
     * Read from the "inapp_browser_link" extra. It stays null when the intent has no extras or no
     * such key, and it is passed to the fragment as is.
     */
    private String mLinkUrl;

    /**
     * Set in initComponents; each button branch in onClick checks it for null before delegating.
     */
    private InAppBrowserFragment mInAppBrowserFragment;

    @BindView(R.id.actionBarToolBar)
    Toolbar mActionBarToolbar;

    @BindView(R.id.inAppBrowserForward)
    ImageButton mIbInAppBrowserForward;

    @BindView(R.id.inAppBrowserBack)
    ImageButton mIbInAppBrowserBack;

    @BindView(R.id.inAppBrowserRefresh)
    ImageButton mIbInAppBrowserRefresh;

    @Override
    protected void sendDataTobeShown(Object data, String key) {
    }

    @Override
    protected ArrayMap<String, String> getUiData(String key) {
        return null;
    }

    @Override
    protected void handleException(ServiceException exception) {
    }

    @Override
    protected boolean isRunning() {
        return false;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public Context getCurrentContext() {
        return this;
    }

    @Override
    public void onBitmapFailed(Drawable drawable) {
        Logger.Log_E("InAppBrowserActivity : onBitmapFailed");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.in_app_browser_activity);
        // Below Android O the screen is locked to portrait; from O onward this call is skipped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Must come after setContentView, because binding looks up the toolbar and buttons in the
        // inflated layout; until then these fields are null.
        ButterKnife.bind(this);

        // The toolbar becomes the support action bar before the inherited initActionBar runs.
        setSupportActionBar(mActionBarToolbar);
        initActionBar();
        // The activity is the single listener for all three buttons, and onClick tells them apart
        // by view id.
        mIbInAppBrowserForward.setOnClickListener(this);
        mIbInAppBrowserBack.setOnClickListener(this);
        mIbInAppBrowserRefresh.setOnClickListener(this);
        //get Intent data
        getDataFromIntent(getIntent());
        //init components
        initComponents();
    }

    /**
     * Get Data from Intent and assign it to the global parameters.
     *
     * @param intent
     */
    private void getDataFromIntent(Intent intent) {
        // mLinkUrl is assigned only when extras exist; otherwise it keeps its previous value.
        if (intent != null && intent.getExtras() != null) {
            mLinkUrl = intent.getExtras().getString("inapp_browser_link");
            if(mLinkUrl!=null)
                Logger.Log_D("inapp_browser_link"+":"+mLinkUrl);

        }
    }


    /**
     * Init the browser fragment with the link to load.
     */
    private void initComponents() {
        // A new fragment is made on every onCreate, recreation included, and replace swaps out
        // whatever fragment the container holds.
        mInAppBrowserFragment = new InAppBrowserFragment();
        Bundle data = new Bundle();
        // The key must match the one InAppBrowserFragment reads. A null link is stored as null,
        // and the fragment's getString default turns it into "".
        data.putString("inapp_browser_link", mLinkUrl);
        mInAppBrowserFragment.setArguments(data);
        FragmentManager fmanger = getSupportFragmentManager();
        FragmentTransaction fTran = fmanger.beginTransaction();
        fTran.replace(R.id.flInAppBrowserContainer, mInAppBrowserFragment, "mInAppBrowserFragment");
        // commit only schedules the transaction, so the fragment's WebView exists only after it
        // runs; this is why the fragment's navigation methods check the WebView for null.
        fTran.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's home arrow. It is treated as a back press and
        // consumed by returning true; every other item goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onClick(View v) {
        // Each branch only forwards the press; the fragment itself ignores back or forward when
        // the WebView history has no entry in that direction.
        switch (v.getId()) {
            case R.id.inAppBrowserForward:
                if (mInAppBrowserFragment != null) {
                    mInAppBrowserFragment.goForword();
                }

                break;

            case R.id.inAppBrowserBack:
                if (mInAppBrowserFragment != null) {
                    mInAppBrowserFragment.goBack();
                }
                break;
            case R.id.inAppBrowserRefresh:
                if (mInAppBrowserFragment != null) {
                    mInAppBrowserFragment.refresh();
                }
                break;
            default:
                break;
        }

    }

}
