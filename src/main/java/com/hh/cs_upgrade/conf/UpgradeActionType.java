/*
 * Kinds of upgrade action; UpgradeConf.getActions maps each name to its subclass.
 */
package com.hh.cs_upgrade.conf;

public enum UpgradeActionType {
	DELETE, COPY, CH_TO_X;
}
