package com.renvodex.reyada.engine.caching.database.entities;

import com.renvodex.reyada.engine.business.items.response.ActionItemResponse;
import com.renvodex.reyada.engine.business.items.response.ActionTimeItemResponse;

import java.util.ArrayList;

/**
 * Cache entity that groups the match events recorded at one ActionTime.
 */
public class ActionTimeItem {

	/**
	 * 
	 *  <ActionTime>10</ActionTime>
						<actions>
							<Item>
								<clubid>14</clubid>
								<Actionname>Corner</Actionname>
								<playername/>
								<playerinid>0</playerinid>
								<playeroutid>0</playeroutid>
							</Item>
						</actions>
					</Item>

	 */
	
	private int ActionTime;
	private ArrayList<ActionItem> actions;
	
	/**
	 * Leaves actions null, as does the response constructor when given null.
	 */
	public ActionTimeItem(){}
	
	public ActionTimeItem(ActionTimeItemResponse actionTimeItemResponse) {
		if (actionTimeItemResponse == null)
			return;

		this.ActionTime = actionTimeItemResponse.getActionTime();
		this.ExtractActionsTimesFromResponse(actionTimeItemResponse.getActions());
	}

	/**
	 * used from constructor to extract Actions Items From Response and add them to the ActionTime
	 * @param actions
	 */
	private void ExtractActionsTimesFromResponse(ArrayList<ActionItemResponse> actions) {
		
		// The list is created before the empty check, so a non-null response always yields a
		// non-null, possibly empty actions list.
		this.actions = new ArrayList<ActionItem>();
		
		if (actions == null || actions.size() == 0)
			return;
		
		for (ActionItemResponse actionTimeItemResponse : actions) {
			
			// Null entries are dropped here; ActionItem would otherwise turn them into an item
			// with all-default fields.
			if (actionTimeItemResponse == null)
				continue;
			
			this.actions.add(new ActionItem(actionTimeItemResponse));
			
		}
		
	}

	/**
	 * @return the actionTime
	 */
	public int getActionTime() {
		return ActionTime;
	}

	/**
	 * @param actionTime the actionTime to set
	 */
	public void setActionTime(int actionTime) {
		ActionTime = actionTime;
	}

	/**
	 * @return the actions
	 */
	public ArrayList<ActionItem> getActions() {
		return actions;
	}

	/**
	 * @param actions the actions to set
	 */
	public void setActions(ArrayList<ActionItem> actions) {
		this.actions = actions;
	}
	
	
	
}
