/*
 * Carries one section id as a mutable bean; VideosDetailsResponse holds lists of it.
 */
package com.renvodex.reyada.engine.business.items.response;

public class SectionResponse {

	private int section_id;

	public int getSection_id() {
		return section_id;
	}

	public void setSection_id(int section_id) {
		this.section_id = section_id;
	}

}
