package com.renvodex.reyada.engine.business.datahelper;

import android.content.res.Configuration;

import com.renvodex.reyada.engine.AppProperties;
import com.renvodex.reyada.engine.caching.database.entities.ChampSponsor;
import com.renvodex.reyada.engine.caching.database.entities.Section;
import com.renvodex.reyada.engine.caching.database.entities.SectionSponsor;
import com.renvodex.reyada.engine.caching.database.entities.SponsorInfo;
import com.renvodex.reyada.ui.CustomFragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class AppInfoDataHelper {
	public static final String MAIN_SPONSOR = "/MainSponsor/";

	/**
	 * Builds a density-specific PNG URL. Parts are joined with no separator, so serviceUrl and
	 * sponsorName must end with "/" themselves. For example "img" at density d gives "img_d.png".
	 */
	public static String getSponsorImageUrl(CustomFragmentActivity activity,
			String serviceUrl, String sponsorName, String imagUrl) {
		// Landscape images come from a "landscape/" folder under the sponsor name, and portrait
		// images sit directly under it. The file name is the same in both.
		if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			return serviceUrl + sponsorName + "landscape/" + imagUrl + "_"
					+ AppProperties.getDeviceDensity() + ".png";

		} else {
			return serviceUrl + sponsorName + imagUrl + "_"
					+ AppProperties.getDeviceDensity() + ".png";
		}
	}

	/*
	 * (NON-JAVA DOC) return the sponsor of the section with the given id, or
	 * null if there is none
	 */
	public static SectionSponsor getSectionSponsor(SponsorInfo sponsorInfo,
			int selectedChamp) {
		SectionSponsor sponsor = null;
		ArrayList<SectionSponsor> sectionSponsorList = sponsorInfo.getSection_sponsor();
		// The scan does not stop at a match, so when section ids repeat the last matching entry
		// wins. An empty list or no match gives null.
		for (int i = 0; i < sectionSponsorList.size(); i++) {
			if (sectionSponsorList.get(i).getSection_id() == selectedChamp) {
				sponsor = sectionSponsorList.get(i);
			}
		}
		return sponsor;
	}

	/*
	 * (NON-JAVA DOC) return the section sponsors matching any of the given
	 * sections
	 */
	public static ArrayList<SectionSponsor> getSectionSponsorForNews(
			SponsorInfo sponsorInfo, List<Section> selectedChamp) {
		ArrayList<SectionSponsor> sponsor = new ArrayList<SectionSponsor>();
		ArrayList<SectionSponsor> tmpSponsor = sponsorInfo.getSection_sponsor();
		// A sponsor is added once for each section it matches, so a repeated section id in
		// selectedChamp adds it again. Results keep the sponsor list's order.
		for (int i = 0; i < tmpSponsor.size(); i++) {
			for (int j = 0; j < selectedChamp.size(); j++) {

				if (tmpSponsor.get(i).getSection_id() == selectedChamp.get(j)
						.getSection_id()) {
					sponsor.add(tmpSponsor.get(i));
				}
			}
		}
		return sponsor;
	}

	/*
	 * (NON-JAVA DOC) return the sponsor of the championship with the given id,
	 * or null if there is none
	 */
	public static ChampSponsor getChampSponsor(SponsorInfo sponsorInfo,
			int selectedChamp) {
		ChampSponsor sponsor = null;
		ArrayList<ChampSponsor> champSponsorList = sponsorInfo
				.getChamp_sponsor();
		// Same scan as for sections: the last matching champ id wins, and with no match the result
		// is null.
		for (int i = 0; i < champSponsorList.size(); i++) {
			if (champSponsorList.get(i).getChamp_id() == selectedChamp) {
				sponsor = champSponsorList.get(i);
			}
		}
		return sponsor;
	}
	/*
	 * (NON-JAVA DOC) return the featured menu item image url for the device
	 * density
	 */
	public static String getFeaturedMenuItemURL(String featuredMenuItemsServiceUrl) {
		return featuredMenuItemsServiceUrl + "_" + AppProperties.getDeviceDensity() + ".png";
	}
}
