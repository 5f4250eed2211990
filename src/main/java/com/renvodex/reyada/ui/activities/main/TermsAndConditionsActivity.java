/*
 * Shows the bundled terms page and records acceptance. The accept button is visible only while the
 * checkbox is checked. Accepting saves a TermsAndConditions with accept set and returns RESULT_OK.
 * With the "is_from_settings" extra the conditions block is hidden and the screen is read-only.
 * Otherwise, terms that are already accepted finish the screen, both at create and at every
 * resume. Backing out either returns RESULT_CANCELED to the splash or relaunches this activity in
 * a cleared task with "EXIT" so it finishes at once.
 */
package com.renvodex.reyada.ui.activities.main;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvodex.reyada.GApplication;
import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.caching.database.entities.TermsAndConditions;
import com.renvodex.reyada.engine.caching.sharedpreference.SavePrefs;
import com.renvodex.reyada.ui.utilities.UIUtilities;

@SuppressWarnings("ALL")
public class TermsAndConditionsActivity extends AppCompatActivity {
    /**
     * Both views are bound by ButterKnife.bind in onCreate.
     */
    @BindView(R.id.wv_terms) WebView mTermsWebView;
    @BindView(R.id.cb_accept_terms) CheckBox mAcceptTermsCheckBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_conditions);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            //noinspection ResourceType
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        ButterKnife.bind(this);

        // Reached through closeApp's relaunch. finish() does not return, so the rest of onCreate
        // still runs before the activity closes.
        if (getIntent().getBooleanExtra("EXIT", false)) {
            finish();
        }

        // Opened from settings, the conditions block is hidden and the accepted-terms check is
        // skipped.
        if (getIntent().hasExtra("is_from_settings") && getIntent().getBooleanExtra("is_from_settings", false)) {
            findViewById(R.id.lv_condition).setVisibility(View.GONE);
        } else {
            checkIfAcceptTerms();
        }

        UIUtilities.setMediumTextFont((TextView) findViewById(R.id.title), this);
        UIUtilities.setMediumTextFont((TextView) findViewById(R.id.tv_condition), this);
        UIUtilities.setMediumButtonTextFont((Button) findViewById(R.id.btn_accept), this);

        mTermsWebView.loadUrl("file:///android_asset/reyada.html");

        (findViewById(R.id.btn_accept)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is only accepted with the box checked; otherwise a toast asks for
                // acceptance.
                if (mAcceptTermsCheckBox.isChecked()) {
                    SavePrefs savePrefs = new SavePrefs<>(TermsAndConditionsActivity.this, TermsAndConditions.class);
                    TermsAndConditions termsAndConditions = new TermsAndConditions();
                    termsAndConditions.setAccept(true);
                    savePrefs.save(termsAndConditions);
                    Intent intent = new Intent();
                    // SplashActivity reads RESULT_OK under request 1001 and continues loading.
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else
                    UIUtilities.showToast(TermsAndConditionsActivity.this, R.string.please_accept_terms);
            }
        });

        // Keeps the accept button's visibility in step with the checkbox; INVISIBLE keeps its
        // layout space.
        mAcceptTermsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    findViewById(R.id.btn_accept).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.btn_accept).setVisibility(View.INVISIBLE);
                }
            }
        });

    }

    /**
     * Closes the screen when acceptance is already stored, for example after returning with terms
     * accepted elsewhere.
     */
    private void checkIfAcceptTerms() {
        if (GApplication.isTermsAccepted(this))
            finish();
    }

    /**
     * super.onBackPressed already finishes the activity; closeApp then sets the result or clears
     * the task.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (getIntent().hasExtra("is_from_settings") && getIntent().getBooleanExtra("is_from_settings", false)) {
            findViewById(R.id.lv_condition).setVisibility(View.GONE);
        } else {
            closeApp();
        }
    }

    /**
     * Repeats the onCreate branch so the state is rechecked each time the screen returns to the
     * foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (getIntent().hasExtra("is_from_settings") && getIntent().getBooleanExtra("is_from_settings", false)) {
            findViewById(R.id.lv_condition).setVisibility(View.GONE);
        } else {
            checkIfAcceptTerms();
        }
    }

    /**
     * From the splash it returns RESULT_CANCELED, which makes the splash finish. Otherwise it
     * starts a fresh task holding only this activity with "EXIT", and that instance finishes
     * immediately.
     */
    private void closeApp() {
        if (getIntent().hasExtra("isFromSplash") && getIntent().getBooleanExtra("isFromSplash", false)) {
            setResult(Activity.RESULT_CANCELED, new Intent());
            finish();
        } else {
            Intent notifyIntent = new Intent(this.getApplicationContext(), TermsAndConditionsActivity.class);
            notifyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            notifyIntent.putExtra("EXIT", true);
            startActivity(notifyIntent);
            finish();
        }
    }

}
