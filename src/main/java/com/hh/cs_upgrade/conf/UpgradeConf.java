/*
 * Holds one upgrade plan as JSON: a product code, a millisecond timestamp in "produce_mill", and
 * an ordered "action_arr" array of action objects. add appends an action's JSON to that array, and
 * getActions rebuilds typed actions from it in the same order, picking the subclass from each
 * entry's "action_type". main builds a sample plan and prints it: back up items from PRODUCT_HOME
 * into BAK_HOME, copy new ones from UNZIP_HOME over PRODUCT_HOME, bring two backed-up etc files
 * back under new names, then copy upgrade.json.
 */
package com.hh.cs_upgrade.conf;

import com.hh.frame.json.BaseJsonBean;
import com.hh.frame.json.JsonArray;
import com.hh.frame.json.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class UpgradeConf extends BaseJsonBean {
	private static final String PRODUCT_CODE = "product_code";
	private static final String PRODUCE_MILL = "produce_mill";
	private static final String ACTION_ARR = "action_arr";

	/**
	 * Seeds an empty action_arr so add and getActions find an array to call asArray on.
	 */
	public UpgradeConf() {
		jobj.set(ACTION_ARR, new JsonArray());
	}

	/**
	 * Adopts obj as it is; add and getActions expect it to already hold an action_arr array.
	 */
	public UpgradeConf(JsonObject obj) {
		jobj = obj;
	}

	public String getProductCode() {
		return jobj.getString(PRODUCT_CODE);
	}

	public void setProductCode(String productCode) {
		jobj.set(PRODUCT_CODE, productCode);
	}

	public long getProduceMill() {
		return jobj.getLong(PRODUCE_MILL);
	}

	public void setProduceMill(long produceMill) {
		jobj.set(PRODUCE_MILL, produceMill);
	}

	public void add(UpgradeAction action) {
		JsonArray arr = jobj.get(ACTION_ARR).asArray();
		arr.add(action.getJobj());
	}

	public List<UpgradeAction> getActions() {
		JsonArray arr = jobj.get(ACTION_ARR).asArray();
		List<UpgradeAction> list = new ArrayList<UpgradeAction>();
		for (int i = 0; i < arr.size(); i++) {
			JsonObject actionObj = arr.get(i).asObject();
			UpgradeActionType type = UpgradeActionType.valueOf(actionObj.getString(UpgradeAction.ACTION_TYPE));
			// The switch lists every current constant; a constant added to UpgradeActionType
			// without a case here would be skipped silently. A name that matches no constant fails
			// earlier, in valueOf.
			switch (type) {
			case COPY:
				list.add(new UpgradeCopyAction(actionObj));
				break;
			case DELETE:
				list.add(new UpgradeDeleteAction(actionObj));
				break;
			case CH_TO_X:
				list.add(new UpgradeChXAction(actionObj));
			}
		}
		return list;
	}

	public static void main(String[] args) {
		UpgradeConf conf = new UpgradeConf();
		conf.setProductCode("desk");
		// The production time is the moment this sample is built, in milliseconds since the epoch.
		conf.setProduceMill(System.currentTimeMillis());

		// back up lib
		conf.add(upgradeBak("lib"));

		// back up module exe sh jar etc
		conf.add(upgradeBak("*.exe"));
		conf.add(upgradeBak("*.sh"));
		conf.add(upgradeBak("*.jar"));
		conf.add(upgradeBak("etc"));

		// upgrade lib
		conf.add(upgradeHome("lib"));

		// upgrade module exe sh jar etc
		conf.add(upgradeHome("*.exe"));
		conf.add(upgradeHome("*.sh"));
		conf.add(upgradeHome("*.jar"));

		// backed up etc files -> etc under new names
		conf.add(upgradeEtc("ssh.dat", "client.dat"));
		conf.add(upgradeEtc("sftp.collect.json", "favorite_file.json"));

		// upgrade upgradejson
		UpgradeCopyAction copyUpJson = new UpgradeCopyAction();
		// Both directories are a placeholder followed by /upgrade/etc, so upgrade.json keeps its
		// name and relative place while moving from UNZIP_HOME to PRODUCT_HOME.
		copyUpJson.setSrcDir(String.format("${%s}/upgrade/etc", UpgradeHomeType.UNZIP_HOME.name()));
		copyUpJson.setTarDir(String.format("${%s}/upgrade/etc", UpgradeHomeType.PRODUCT_HOME.name()));
		copyUpJson.setSrcName("upgrade.json");
		conf.add(copyUpJson);

		System.out.println(conf.toString());
	}

	/**
	 * Example: upgradeBak("lib") gives src_dir "${PRODUCT_HOME}", tar_dir "${BAK_HOME}", src_name
	 * "lib".
	 */
	private static UpgradeCopyAction upgradeBak(String fileName) {
		UpgradeCopyAction copy = new UpgradeCopyAction();
		copy.setSrcDir(String.format("${%s}", UpgradeHomeType.PRODUCT_HOME.name()));
		copy.setTarDir(String.format("${%s}", UpgradeHomeType.BAK_HOME.name()));
		copy.setSrcName(fileName);
		return copy;
	}

	/**
	 * Example: upgradeHome("*.jar") gives src_dir "${UNZIP_HOME}", tar_dir "${PRODUCT_HOME}",
	 * src_name "*.jar", and no tar_name.
	 */
	private static UpgradeCopyAction upgradeHome(String fileName) {
		UpgradeCopyAction copy = new UpgradeCopyAction();
		copy.setSrcDir(String.format("${%s}", UpgradeHomeType.UNZIP_HOME.name()));
		copy.setTarDir(String.format("${%s}", UpgradeHomeType.PRODUCT_HOME.name()));
		copy.setSrcName(fileName);
		return copy;
	}

	/**
	 * Example: upgradeEtc("ssh.dat", "client.dat") gives src_dir "${BAK_HOME}/etc", src_name
	 * "ssh.dat", tar_dir "${PRODUCT_HOME}/etc", tar_name "client.dat"; it reads from the backup,
	 * so in main it is added after the backup of etc.
	 */
	private static UpgradeCopyAction upgradeEtc(String oldName, String newName) {
		UpgradeCopyAction copy = new UpgradeCopyAction();
		copy.setSrcDir(String.format("${%s}/etc", UpgradeHomeType.BAK_HOME.name()));
		copy.setTarDir(String.format("${%s}/etc", UpgradeHomeType.PRODUCT_HOME.name()));
		copy.setSrcName(oldName);
		copy.setTarName(newName);
		return copy;
	}
}
