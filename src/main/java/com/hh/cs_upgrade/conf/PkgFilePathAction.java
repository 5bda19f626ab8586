/*
 * Base for actions that work on a single path: keeps that path under the "file_path" key of the
 * action's JSON object, beside its action type.
 */
package com.hh.cs_upgrade.conf;

import com.hh.frame.json.JsonObject;

/**
 * 基于路径的文件 动作
 */
class PkgFilePathAction extends UpgradeAction {
	private static final String FILE_PATH = "file_path";

	public PkgFilePathAction(UpgradeActionType actionType) {
		super(actionType);
	}

	public PkgFilePathAction(JsonObject obj) {
		super(obj);
	}

	public String getFilePath() {
		return jobj.getString(FILE_PATH);
	}

	public void setFilePath(String filePath) {
		jobj.set(FILE_PATH, filePath);
	}
}
