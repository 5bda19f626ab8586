/*
 * Path action typed CH_TO_X, which its class comment describes as changing the file's executable
 * permission.
 */
package com.hh.cs_upgrade.conf;

import com.hh.frame.json.JsonObject;

/**
 * 文件可执行权限改变
 */
public class UpgradeChXAction extends PkgFilePathAction {

	public UpgradeChXAction() {
		super(UpgradeActionType.CH_TO_X);
	}

	public UpgradeChXAction(JsonObject obj) {
		super(obj);
	}
}
