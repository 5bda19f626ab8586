/*
 * Path action typed DELETE; per its class comment, its path names a file or folder to delete.
 */
package com.hh.cs_upgrade.conf;

import com.hh.frame.json.JsonObject;

/**
 * 删除 文件夹或者文件
 */
public class UpgradeDeleteAction extends PkgFilePathAction {
	public UpgradeDeleteAction() {
		super(UpgradeActionType.DELETE);
	}
	public UpgradeDeleteAction(JsonObject obj) {
		super(obj);
	}
}
