package com.renvodex.reyada.engine.caching.database.entities;

import com.renvodex.reyada.ui.utilities.UIUtilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The application sections
 * 
 */
public class Section {

	/** The section's Id */
	private int section_id;
	/** The section name */
	private String section_name;
	private String en_name;


	/** Does this section have sub sections */
	private int HasSubSections;
	/** Does this section have a championship */
	private int HasChamp;
	/** Does this section have multiple chanpionships */
	private int HasMultiChamp;
	/** The Champ Id */
	private int ChampId;
	/** The sub sections */
	private List<Section> SubSections;
	/** The Champ name */
	private String champ_name;
	/** The Champ logo */
	private String champ_logo;
	/** The Champ type */
	private String champ_type;
	/** Does this section have champanionship groups */
	private boolean HasGroups;

	/**
	 * The empty constructor
	 */
	public Section() {

	}

	/**
	 * The class constructor by using the params; only the id and name are kept
	 * 
	 * @param section_id
	 * @param section_name
	 * @param hasSubSections
	 * @param hasChamp
	 * @param champId
	 */
	public Section(int section_id, String section_name, int hasSubSections,
			int hasChamp, int champId) {
		// Besides keeping only id and name, this leaves SubSections null, unlike the model
		// constructor, which always sets a list.
		this.section_id = section_id;
		// A null name is stored as an empty string.
		this.section_name = (section_name == null) ? "" : section_name;
		

	}

	/**
	 * Create section from model
	 * 
	 * @param newsSectionResponse
	 */
	public Section(NewsSectionModel newsSectionResponse) {
		// The model must not be null. Sub sections are converted recursively through the same
		// constructor.
		this.section_id = newsSectionResponse.getSection_id();
		// The name is copied as is and may be null here, unlike the parameter constructor.
		this.section_name = newsSectionResponse.getSection_name();

		this.HasSubSections = newsSectionResponse.getHasSubSections();
		this.HasMultiChamp = newsSectionResponse.getHasMultiChamp();
		this.HasChamp = newsSectionResponse.getHasChamp();
		this.ChampId = newsSectionResponse.getChampId();
		this.champ_name = newsSectionResponse.getChamp_name();
		// Only the logo URL goes through convertHttpToHttps; the other strings are copied
		// unchanged.
		this.champ_logo = UIUtilities.convertHttpToHttps(newsSectionResponse.getChamp_logo());
		// The int type becomes its decimal text, so a missing type gives "0" and never null or
		// empty.
		this.champ_type = newsSectionResponse.getChamp_type() + "";
		this.HasGroups = newsSectionResponse.isHasGroups();
		buildSubSections(newsSectionResponse.getSubSections());
	}

	/**
	 * Build sub sections from sub news sections
	 * 
	 * @param subSections
	 */
	private void buildSubSections(List<NewsSectionModel> subSections) {
		// A non-empty input gives a mutable ArrayList. A null or empty input gives
		// Collections.emptyList(), which throws UnsupportedOperationException on add, so replace
		// it with setSubSections before adding.
		if (subSections != null && subSections.size() > 0) {
			int subSectionsSize = subSections.size();
			this.SubSections = new ArrayList<Section>(subSectionsSize);

			// Always true at this point, because the outer check already required a non-empty
			// list.
			if (subSectionsSize > 0) {
				for (int i = 0; i < subSectionsSize; i++) {

					// Null sub sections are skipped, so the result can be shorter than the input.
					if (subSections.get(i) != null)
						this.SubSections.add(new Section(subSections.get(i)));
				}
			}
		} else {
			this.SubSections = Collections.emptyList();
		}

	}

	/**
	 * Get the section id
	 * 
	 * @return the section_id
	 */
	public int getSection_id() {
		return section_id;
	}

	/**
	 * Set the section id
	 * 
	 * @param section_id
	 *            the section_id to set
	 */
	public void setSection_id(int section_id) {
		this.section_id = section_id;
	}

	/**
	 * Get section name
	 * 
	 * @return the section_name
	 */
	public String getSection_name() {
		return section_name;
	}

	/**
	 * Set section name
	 * 
	 * @param section_name
	 *            the section_name to set
	 */
	public void setSection_name(String section_name) {
		this.section_name = section_name;
	}

	/**
	 * Does this section have a sub section
	 * 
	 * @return the hasSubSection
	 */
	public int getHasSubSections() {
		return HasSubSections;
	}

	/**
	 * Set does this section have a sub section
	 * 
	 * @param hasSubSection
	 *            the hasSubSection to set
	 */
	public void setHasSubSections(int hasSubSection) {
		this.HasSubSections = hasSubSection;
	}

	/**
	 * Does this section have a championship
	 * 
	 * @return the hasChamp
	 */
	public int getHasChamp() {
		return HasChamp;
	}

	/**
	 * Set does this section have a championship
	 * 
	 * @param hasChamp
	 *            the hasChamp to set
	 */
	public void setHasChamp(int hasChamp) {
		this.HasChamp = hasChamp;
	}

	/**
	 * Get does this section have multiple championships
	 * 
	 * @return the hasMultiChamp
	 */
	public int getHasMultiChamp() {
		return HasMultiChamp;
	}

	/**
	 * Set does this section have multiple championships
	 * 
	 * @param hasMultiChamp
	 *            the hasMultiChamp to set
	 */
	public void setHasMultiChamp(int hasMultiChamp) {
		this.HasMultiChamp = hasMultiChamp;
	}

	/**
	 * Get the section championship Id
	 * 
	 * @return the champId
	 */
	public int getChampId() {
		return ChampId;
	}

	/**
	 * Set the section championship Id
	 * 
	 * @param champId
	 *            the champId to set
	 */
	public void setChampId(int champId) {
		this.ChampId = champId;
	}

	/**
	 * Get section championship name
	 * 
	 * @return the champ_name
	 */
	public String getChamp_name() {
		return champ_name;
	}

	/**
	 * Set section championship name
	 * 
	 * @param champ_name
	 *            the champ_name to set
	 */
	public void setChamp_name(String champ_name) {
		this.champ_name = champ_name;
	}

	/**
	 * Get section championship logo
	 * 
	 * @return the champ_logo
	 */
	public String getChamp_logo() {
		return champ_logo;
	}

	/**
	 * Set section championship logo
	 * 
	 * @param champ_logo
	 *            the champ_logo to set
	 */
	public void setChamp_logo(String champ_logo) {
		this.champ_logo = champ_logo;
	}

	/**
	 * Get section championship type
	 * 
	 * @return the champ_type
	 */
	public String getChamp_type() {
		return champ_type;
	}

	/**
	 * English name of the section
	 * @return the en_name
	 */
	public String getEn_name() {
		return en_name;
	}

	/**
	 * Set section championship type
	 * 
	 * @param champ_type
	 *            the champ_type to set
	 */
	public void setChamp_type(String champ_type) {
		this.champ_type = champ_type;
	}

	/**
	 * Get does this section have groups of teams
	 * 
	 * @return the hasGroups
	 */
	public boolean getHasGroups() {
		return HasGroups;
	}

	/**
	 * Set does this section have groups of teams
	 * 
	 * @param hasGroups
	 *            the hasGroups to set
	 */
	public void setHasGroups(boolean hasGroups) {
		this.HasGroups = hasGroups;
	}

	/**
	 * Get the sub sections list
	 * 
	 * @return the subSections
	 */
	public List<Section> getSubSections() {
		return SubSections;
	}

	/**
	 * Set the sub sections list
	 * 
	 * @param subSections
	 *            the subSections to set
	 */
	public void setSubSections(List<Section> subSections) {
		// Stores the given list itself, so later changes to it show up in this section.
		this.SubSections = subSections;
	}

}
