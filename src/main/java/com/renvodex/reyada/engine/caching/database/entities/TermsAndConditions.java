/*
 * Holds a single flag recording whether the terms and conditions were accepted; it defaults to
 * false.
 */
package com.renvodex.reyada.engine.caching.database.entities;

public class TermsAndConditions {

	private boolean isAccept;

	public boolean isAccept() {
		return isAccept;
	}

	public void setAccept(boolean isAccept) {
		this.isAccept = isAccept;
	}
	
	
}
