package com.hh.cs_upgrade.conf;

/**
 * root eType ,eName -> ${eType}/eName
 */
public enum UpgradeHomeType {
	/**
	 * Paths refer to these names as ${NAME}, e.g. "${BAK_HOME}/etc", so renaming one breaks stored
	 * configs.
	 */
	PRODUCT_HOME, BAK_HOME, UNZIP_HOME;
}
