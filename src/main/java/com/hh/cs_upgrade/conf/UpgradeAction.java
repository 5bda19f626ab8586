/*
 * Wraps a JSON object as an upgrade action and stores the action type by its enum name under
 * "action_type".
 */
package com.hh.cs_upgrade.conf;

import com.hh.frame.json.BaseJsonBean;
import com.hh.frame.json.JsonObject;

public class UpgradeAction extends BaseJsonBean {
	public static final String ACTION_TYPE = "action_type";

	public UpgradeAction(UpgradeActionType actionType) {
		setActionType(actionType);
	}

	public UpgradeAction(JsonObject obj) {
		jobj = obj;
	}

	public UpgradeActionType getActionType() {
		// A stored name that matches no constant makes valueOf throw IllegalArgumentException.
		return UpgradeActionType.valueOf(jobj.getString(ACTION_TYPE));
	}

	protected void setActionType(UpgradeActionType actionType) {
		jobj.set(ACTION_TYPE, actionType.name());
	}
}
