/*
 * Displays one tutorial image in a pager page, taking the image resource and the page index from
 * its arguments bundle. The view is inflated in onCreateView and bound in onActivityCreated.
 * Tapping the image closes the host activity, but only on page 0.
 */
package com.renvodex.reyada.ui.activities.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvodex.reyada.R;

public class TutorialFragment extends Fragment {

	private View mTutorialView;

	/**
	 * Holds the page index from the "pos" argument, which defaults to 0 when the argument is
	 * absent.
	 */
	private int mPos;

	@BindView(R.id.tutorial_image)
	ImageView mTutorialImageView;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, Bundle savedInstanceState) {
		mTutorialView = inflater.inflate(R.layout.tut_fragment, container, false);
		return mTutorialView;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Binding uses the view kept from onCreateView, so it must run after that method has
		// returned it.
		ButterKnife.bind(this,mTutorialView);
		mPos = getArguments().getInt("pos", 0);
		// A missing "imgResId" yields 0, which setImageResource treats as no image.
		mTutorialImageView.setImageResource(getArguments().getInt("imgResId",
						0));
		mTutorialImageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// Only page 0 closes the activity; taps on any other page do nothing.
				if (mPos == 0) {
					getActivity().finish();
				}
			}
		});

	}

}
