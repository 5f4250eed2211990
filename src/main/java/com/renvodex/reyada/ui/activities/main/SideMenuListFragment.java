/*
 * Shows a drawer menu as a list with one row per section, in the same order, so a clicked row's
 * position indexes straight into mSections. onCreate builds the top level: four fixed entries,
 * then the metadata sections, then settings and received notifications. The fixed entries use
 * string resource ids as their section ids. Clicking a section that has sub-sections drills down:
 * the current level is saved on mParentSections and the chosen section on mTitlesStack, and the
 * back text pops both stacks in step. A featured header appears only at the top level, and a
 * footer shows the country and its flag.
 */
package com.renvodex.reyada.ui.activities.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.ListFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renvodex.reyada.R;
import com.renvodex.reyada.engine.business.datahelper.AppInfoDataHelper;
import com.renvodex.reyada.engine.caching.database.entities.Section;
import com.renvodex.reyada.engine.caching.database.entities.SponsorInfo;
import com.renvodex.reyada.engine.constants.ServicesUrl;
import com.renvodex.reyada.engine.manager.Globals;
import com.renvodex.reyada.engine.manager.TimeZoneManager;
import com.renvodex.reyada.ui.CustomFragmentActivity;
import com.renvodex.reyada.ui.UIManager;
import com.renvodex.reyada.ui.activities.main.adapters.SideMenuListAdapter;
import com.renvodex.reyada.ui.activities.main.entities.SideMenuRow;
import com.renvodex.reyada.ui.activities.pushinbox.PushInboxListActivity;
import com.renvodex.reyada.ui.activities.settings.TimeZoneSettingsActivity;
import com.renvodex.reyada.ui.activities.videos.allvideos.AllVideosActivity;
import com.renvodex.reyada.ui.utilities.UIUtilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Stack;

public class SideMenuListFragment extends ListFragment
        implements View.OnClickListener {

    /**
     * Sections of the level now shown; a row position, after subtracting the header, indexes into
     * this list.
     */
    private ArrayList<Section> mSections;
    /**
     * Display rows built from mSections by getSideMenuRowList; they are rebuilt whenever mSections
     * changes so the two stay aligned.
     */
    private List<SideMenuRow> mSideMenuRowList;
    private SideMenuListAdapter mAdapter;
    /**
     * One entry per drill-down step; each entry is a placeholder Section whose sub-sections hold a
     * copy of the level that was left.
     */
    private Stack<Section> mParentSections;
    /**
     * Sections drilled into, pushed and popped together with mParentSections; the top entry names
     * the current level and is what the title opens.
     */
    private Stack<Section> mTitlesStack;
    @BindView(R.id.back_button)
    TextView mBackText;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.menu_sponsor)
    ImageView mSponsorImage;
    @BindView(R.id.titleLayout)
    LinearLayout mTitleLayout;
    /**
     * Featured header last inflated by getFeaturedMenuItem, kept so removeFeaturedMenuItem can
     * take it out of the list.
     */
    private View mHeaderView;

    static class HeaderViewClass
    {
        @BindView(R.id.featuredMenuItem)
        ImageView mIvFeaturedMenu;
    }

    static class FooterViewClass
    {
        @BindView(R.id.country_version)
        TextView mTvVersion;

        @BindView(R.id.country_flag)
        ImageView mIvCountryFlag;
    }

    public static SideMenuListFragment newInstance() {
        SideMenuListFragment f = new SideMenuListFragment();
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters here. The four fixed entries come first, then the metadata sections, with
        // settings and received notifications last. If metadata is absent, only the six fixed
        // entries appear.
        mSections = new ArrayList<>();
        mSections.addAll(addHeader());
        mSections.addAll(getAllSections());
        mSections.add(addSettingSection());
        mSections.add(addNotificationSection());

        mSideMenuRowList = getSideMenuRowList(mSections);
        mParentSections = new Stack<>();
        mTitlesStack = new Stack<>();
    }

    /**
     * Each fixed entry uses its string resource id as its section id, and onListItemClick compares
     * against that id to route the click.
     */
    private ArrayList<Section> addHeader() {
        ArrayList<Section> sections = new ArrayList<>();
        Section section = new Section();
        section.setSection_id(R.string.main_tab);
        section.setSection_name(getString(R.string.main_tab));
        sections.add(section);
        section = new Section();
        section.setSection_id(R.string.news_tab);
        section.setSection_name(getString(R.string.news_tab));
        sections.add(section);
        section = new Section();
        section.setSection_id(R.string.videos_tab);
        section.setSection_name(getString(R.string.videos_tab));
        sections.add(section);
        section = new Section();
        section.setSection_id(R.string.matches_tab);
        section.setSection_name(getString(R.string.matches_tab));
        sections.add(section);
        return sections;
    }

    private Section addSettingSection() {
        Section section = new Section();
        section.setSection_id(R.string.settings);
        section.setSection_name(getString(R.string.settings));
        return section;
    }

    private Section addNotificationSection() {
        Section section = new Section();
        section.setSection_id(R.string.received_notification);
        section.setSection_name(getString(R.string.received_notification));
        return section;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View v = inflater.inflate(R.layout.side_menu_list_fragment, container, false);
        // Binds the ButterKnife fields first, because loadSponsorImage and the back text below use
        // them and would otherwise find them null.
        initializeMenuHeader(v);
        loadSponsorImage();
        UIUtilities.setTextFontAndSize(mBackText, getActivity());
        mBackText.setOnClickListener(view -> {
            // An empty stack means the top level is shown, so the click does nothing.
            if (!mParentSections.empty()) {
                // Restores the saved copy of the previous level and rebuilds the rows. The
                // matching title entry is popped so both stacks keep the same depth.
                mSections = (ArrayList<Section>) mParentSections.pop().getSubSections();
                mSideMenuRowList = getSideMenuRowList(mSections);
                mTitlesStack.pop();
                // Back at the top level: the title bar is hidden and the featured header, which
                // drilling down removed, is added again.
                if (mParentSections.size() == 0){
                    mBackText.setVisibility(View.GONE);
                    mTitle.setVisibility(View.GONE);
                    mTitleLayout.setVisibility(View.GONE);
                    getFeaturedMenuItem();
                }
                else
                    mTitle.setText(mTitlesStack.peek().getSection_name()+" - الكل");

                mAdapter = new SideMenuListAdapter(mSideMenuRowList, getActivity());
                setListAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
            }
        });
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // The footer is added before the adapter is set; on older platform versions ListView
        // accepts headers and footers only before an adapter is attached.
        addListViewFooter(getListView());
        mAdapter = new SideMenuListAdapter(mSideMenuRowList,getActivity());
        setListAdapter(mAdapter);
        getFeaturedMenuItem();

    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id)
    {
        // Subtracts one for the featured header when it is present. For example, with the header
        // shown, tapping the first menu row gives position 1, which becomes 0 and matches the main
        // entry.
        if(getListView().getHeaderViewsCount() > 0)
        {
            position--;
        }

        // Fixed entries are recognised by their string resource id. Anything else is treated as a
        // metadata section and goes to handleClick, and this applies at deeper levels as well.
        if (mSections.get(position).getSection_id() == R.string.news_tab) {
            UIManager.startAllNewsScreen(getActivity());
        } else if (mSections.get(position).getSection_id() == R.string.main_tab) {
            ((DrawerLayout) getActivity().findViewById (R.id.drawer_layout)).closeDrawers();
        } else if (mSections.get(position).getSection_id() == R.string.videos_tab) {
            startAllVideoScreen();
        } else if (mSections.get(position).getSection_id() == R.string.matches_tab) {
            startAllMatchesScreen();
        } else if (mSections.get(position).getSection_id() == R.string.settings) {
            UIManager.startSettingsActivity(getActivity());
        } else if (mSections.get(position).getSection_id() == R.string.received_notification) {
            startPushInboxActivity();
        } else {
            handleClick(position);
        }
    }

    private void initializeMenuHeader(View v) {
        ButterKnife.bind(this, v);
        mTitle.setOnClickListener(this);
    }

    /**
     * Drills into a section whose sub-section flag is 1; any other value opens that section's
     * screen instead.
     */
    private void handleClick(int position) {
        if (mSections.get(position).getHasSubSections() == 1) {
            // Must run before mSections is cleared below, so the saved level keeps its contents.
            addToParentStack(mSections);
            List<Section> subSections = mSections.get(position).getSubSections();
            setTitleHeader(mSections.get(position));
            // The sub-section list was read before the clear. The same list object is then
            // refilled rather than replaced.
            mSections.clear();
            mSections.addAll(subSections);
            mSideMenuRowList = getSideMenuRowList(mSections);
            mAdapter = new SideMenuListAdapter(mSideMenuRowList, getActivity());
            setListAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
            mBackText.setVisibility(View.VISIBLE);
            // The featured header shows only at the top level.
            removeFeaturedMenuItem();
        }else {
            UIManager.startSectionMainScreen(getActivity(), mSections.get(position));
        }
    }

    /**
     * Builds one row per section, in the same order, carrying only the section name;
     * onListItemClick relies on this index match. An empty list gives no rows.
     */
    public List<SideMenuRow> getSideMenuRowList(List<Section> sectionList) {
        List<SideMenuRow> sideMenuRowList = new ArrayList<>();

        for (int i = 0; i < sectionList.size(); i++) {
            sideMenuRowList.add(new SideMenuRow(sectionList.get(i).getSection_name()));
        }
        return sideMenuRowList;
    }

    private void addToParentStack(ArrayList<Section> sections) {
        Section s = new Section();
        // Copies the list because handleClick then clears and refills the same list object.
        s.setSubSections(new ArrayList<>(sections));
        mParentSections.push(s);
    }

    private void addToTitleStack(Section section) {
        mTitlesStack.push(section);
    }

    /**
     * Pushes the section onto the title stack. The first drill-down also sets the title font and
     * makes the title and its layout visible, while both branches set the same text.
     */
    private void setTitleHeader(Section section) {
        addToTitleStack(section);
        // Detaches the current adapter; handleClick sets a new one right after.
        setListAdapter(null);
        if (mTitle.getVisibility() == View.VISIBLE)
            mTitle.setText(section.getSection_name()+" - الكل");
        else {
            mTitle.setText(section.getSection_name()+" - الكل");
            UIUtilities.setMediumTextFont(mTitle, getActivity());
            mTitle.setVisibility(View.VISIBLE);
            mTitleLayout.setVisibility(View.VISIBLE);

        }
    }

    private void addListViewFooter(ListView listView)
    {
        View footerView = ((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.side_menu_footer_layout, null, false);
        FooterViewClass fvc = new FooterViewClass();
        ButterKnife.bind(fvc, footerView);
        // The global time zone's code drives the footer: it builds the flag image URL and picks
        // the localized country name shown after the version label.
        String countryCode = Globals.getInstance().getTimeZone().getCode();
        String countryFlagUrl = ServicesUrl.onHost("http://flags.example/Flags/64/"+countryCode+".png");
        String version = getContext().getString(R.string.country_version) +" "+TimeZoneManager.getInstance().getArabicCountryName(countryCode);
        fvc.mTvVersion.setText(version);
        Glide.with(getActivity()).load(countryFlagUrl).apply(new RequestOptions().override(100,50)).into(fvc.mIvCountryFlag);

        // Tapping the flag opens the time zone settings.
        fvc.mIvCountryFlag.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), TimeZoneSettingsActivity.class);
            getActivity().startActivity(intent);
        });

        UIUtilities.setMediumTextFont(fvc.mTvVersion, getContext());
        // The footer is added as non-selectable, so tapping it does not reach onListItemClick.
        listView.addFooterView(footerView, null, false);
    }

    private void loadSponsorImage() {
        // Loads the sponsor image only when an in-app notification with sponsor info exists and
        // sponsorship is enabled; otherwise the view is left as inflated.
        if (Globals.getInstance().getInAppNotification() != null && Globals.getInstance().getInAppNotification().getSponsor() != null) {
            SponsorInfo sponsorInfo = Globals.getInstance().getInAppNotification().getSponsor();
            if (Globals.getInstance().getInAppNotification().isSponsorEnabled()) {
                String mainSponsorImage = AppInfoDataHelper.getSponsorImageUrl(
                        (CustomFragmentActivity) getActivity(),
                        sponsorInfo.getImgs_base_url(),
                        "/MainSponsor/",
                        getString(R.string.menu_sponsor_img));
                Glide.with(getActivity()).load(mainSponsorImage).into(mSponsorImage);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title:
                // Opens the section at the top of the title stack, which is the one currently
                // drilled into.
                UIManager.startSectionMainScreen(getActivity(), mTitlesStack.peek());
                break;
        }
    }

    private void startAllVideoScreen() {
        Intent intent = new Intent(getActivity(), AllVideosActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getActivity().startActivity(intent);
    }

    private void startAllMatchesScreen() {
        Bundle args = new Bundle();
        args.putInt("secId",0);
        UIManager.startAllMatchesActivity(getContext(),args);
    }

    public List<Section> getAllSections()
    {
        // Falls back to an empty immutable list when metadata or its sections are missing;
        // onCreate only reads it through addAll.
        List<Section> result = Collections.emptyList();

        if(Globals.getInstance().getMetaData() != null && Globals.getInstance().getMetaData().getAllSections() != null)
        {
            result = Globals.getInstance().getMetaData().getAllSections();
        }

        return result;
    }

    /**
     * Adds the featured header only when an active featured item with a section exists, and loads
     * its image only if the base URL is non-empty. The header is non-selectable, so its own click
     * listener opens the section rather than onListItemClick.
     */
    private void getFeaturedMenuItem() {
        // check if there is a featured item to show it or not
        if (Globals.getInstance().getInAppNotification() != null && Globals.getInstance().getInAppNotification().getFeatured_menu_item() != null && Globals.getInstance().getInAppNotification().getFeatured_menu_item().getIs_active() == true && Globals.getInstance().getInAppNotification().getFeatured_menu_item().getSection() != null) {
            Section headerSection = Globals.getInstance().getInAppNotification().getFeatured_menu_item().getSection();
            mHeaderView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.side_menu_featured_item, null, false);
            HeaderViewClass hvc = new HeaderViewClass();
            ButterKnife.bind(hvc, mHeaderView);
            mHeaderView.setOnClickListener(view -> UIManager.startSectionMainScreen(getActivity(), headerSection));
            if(!Globals.getInstance().getInAppNotification().getFeatured_menu_item().getImg_base_url().isEmpty())
            {
                String featuredMenuItemURL = AppInfoDataHelper.getFeaturedMenuItemURL(Globals.getInstance().getInAppNotification().getFeatured_menu_item().getImg_base_url());
                Glide.with(getActivity()).load(featuredMenuItemURL).into(hvc.mIvFeaturedMenu);

            }
            getListView().addHeaderView(mHeaderView, null, false);
            getListView().setSelectionAfterHeaderView();
        }
    }

    private void removeFeaturedMenuItem()
    {
        // Removes the header only when one exists; mHeaderView is whichever header was inflated
        // last.
        if(getListView().getHeaderViewsCount() > 0)
        {
            getListView().removeHeaderView(mHeaderView);
        }
    }

    private void startPushInboxActivity(){
        Intent intent = new Intent(getActivity(), PushInboxListActivity.class);
        getActivity().startActivity(intent);
    }
}
