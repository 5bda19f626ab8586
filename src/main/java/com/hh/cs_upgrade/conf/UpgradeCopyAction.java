/*
 * Copy action typed COPY: holds source and target directories and names as strings under fixed
 * JSON keys, each read and written directly on the wrapped object.
 */
package com.hh.cs_upgrade.conf;

import com.hh.frame.json.JsonObject;

/**
 * 复制 文件
 */
public class UpgradeCopyAction extends UpgradeAction {
	private static final String SRC_DIR = "src_dir";
	private static final String TAR_DIR = "tar_dir";
	private static final String SRC_NAME = "src_name";
	/**
	 * Of the builders in UpgradeConf, only upgradeEtc sets tar_name, to give the copy a new name;
	 * the others leave it unset.
	 */
	private static final String TAR_NAME = "tar_name";

	public UpgradeCopyAction() {
		super(UpgradeActionType.COPY);
	}

	public UpgradeCopyAction(JsonObject obj) {
		super(obj);
	}

	public String getSrcDir() {
		return jobj.getString(SRC_DIR);
	}

	public void setSrcDir(String srcDir) {
		jobj.set(SRC_DIR, srcDir);
	}

	public String getTarDir() {
		return jobj.getString(TAR_DIR);
	}

	public void setTarDir(String tarDir) {
		jobj.set(TAR_DIR, tarDir);
	}

	public String getSrcName() {
		return jobj.getString(SRC_NAME);
	}

	public void setSrcName(String srcName) {
		jobj.set(SRC_NAME, srcName);
	}

	public String getTarName() {
		return jobj.getString(TAR_NAME);
	}

	public void setTarName(String tarName) {
		jobj.set(TAR_NAME, tarName);
	}
}
