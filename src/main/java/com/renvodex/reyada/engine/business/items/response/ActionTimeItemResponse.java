/*
 * Groups a response's action entries under one integer action time. The list stays null until
 * setActions runs, and the time reads 0 until it is set.
 */
package com.renvodex.reyada.engine.business.items.response;

import java.util.ArrayList;

public class ActionTimeItemResponse {
	private int ActionTime;
	private ArrayList<ActionItemResponse> actions;

	public int getActionTime() {
		return ActionTime;
	}

	public void setActionTime(int actionTime) {
		ActionTime = actionTime;
	}

	public ArrayList<ActionItemResponse> getActions() {
		return actions;
	}

	public void setActions(ArrayList<ActionItemResponse> actions) {
		this.actions = actions;
	}
}
