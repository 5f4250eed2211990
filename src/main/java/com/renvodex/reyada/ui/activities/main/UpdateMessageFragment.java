/*
 * Draws the update prompt from its arguments: a version title, the supplied message or a default
 * string, an update button that opens StoreUrl, and a cancel button. The view, URL, version and
 * dismissible flag sit in static fields that every instance shares. onCreateView fills them, and
 * the click handlers read them later. In non-dismissible mode the update button ends the process
 * after opening the link, and cancel finishes every activity in the task.
 */
package com.renvodex.reyada.ui.activities.main;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.AppProperties;
import com.renvodex.reyada.ui.utilities.Logger;
import com.renvodex.reyada.ui.utilities.UIUtilities;

public class UpdateMessageFragment extends Fragment {

    /**
     * Builds a fragment whose arguments carry the dismissible flag and store URL; the version
     * entry is read from the static mVersion as it stands at call time.
     */
    public static UpdateMessageFragment newInstance(boolean dismissible, String versionUrl) {

        UpdateMessageFragment newFragment = new UpdateMessageFragment();
        Bundle args = new Bundle();
        args.putBoolean("Dismissible", dismissible);
        args.putString("StoreUrl", versionUrl);
        args.putString("VersionName", mVersion);
        newFragment.setArguments(args);
        return newFragment;
    }

    /**
     * Static, so the most recently inflated view is shared across instances; onDestroyView clears
     * it only while it still belongs to this fragment.
     */
    static View mView;
    static String mUrl;
    static String mVersion;
    static boolean isDismissible;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // The getView comparison keeps this fragment from clearing a view that a newer instance
        // has since stored.
        if (mView == getView()) {
            mView = null;
        }
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.update_message_fragment, container, false);
        // Same rule as the activity: true only when the arguments exist, hold the key and the key
        // is true.
        isDismissible = getArguments() != null && getArguments().containsKey("Dismissible") && getArguments().getBoolean("Dismissible");
        if (getArguments() != null && getArguments().containsKey("StoreUrl")) {
            mUrl = getArguments().getString("StoreUrl");
        }
        if (getArguments() != null && getArguments().containsKey("VersionName")) {
            mVersion = getArguments().getString("VersionName");
        }
        ((TextView) mView.findViewById(R.id.ver_title)).setText("Version " + AppProperties.getAppVersion(getActivity()));
        // A passed updateMessage wins; without one the need_update string is shown.
        if (getArguments() != null && getArguments().containsKey("updateMessage")) {
            ((TextView) mView.findViewById(R.id.update_desp)).setText(getArguments().getString("updateMessage"));
        } else {
            ((TextView) mView.findViewById(R.id.update_desp)).setText(getActivity().getString(R.string.need_update));
        }
        mView.findViewById(R.id.update_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // ACTION_VIEW on the parsed URL lets the system pick a handler. Any throwable
                    // from this block is logged by the catch below, and the prompt then stays
                    // open.
                    getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mUrl)));
                    if (!isDismissible) {
                        // finishAffinity is called here only from API 23 up; System.exit then ends
                        // the process on every version.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            getActivity().finishAffinity();
                        }
                        System.exit(0);
                    } else if (!getActivity().isFinishing()) {
                        // RESULT_OK goes to any caller that started this activity for a result,
                        // and then the activity closes.
                        getActivity().setResult(Activity.RESULT_OK, new Intent());
                        getActivity().finish();
                    }
                } catch (Throwable e) {
                    Logger.Log_E(e);
                }
            }
        });
        // In dismissible mode cancel closes just this activity; otherwise the button is greyed and
        // closes every activity in the task.
        if (isDismissible) {
            mView.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!getActivity().isFinishing()) {
                        getActivity().setResult(Activity.RESULT_OK, new Intent());
                        getActivity().finish();
                    }
                }
            });
        } else {
            // Context.getColor is only used from API 23; older versions read the color through
            // Resources.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ((Button) mView.findViewById(R.id.cancel_btn)).setTextColor(getActivity().getColor(R.color.light_gray));
            } else {
                ((Button) mView.findViewById(R.id.cancel_btn)).setTextColor(getActivity().getResources().getColor(R.color.light_gray));
            }

            mView.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!getActivity().isFinishing())
                        getActivity().finishAffinity();
                }
            });
            // The medium button font is applied to the update button only in the non-dismissible
            // branch.
            UIUtilities.setMediumButtonTextFont((Button) mView.findViewById(R.id.update_btn), getActivity());
        }

        return mView;
    }
}
