/*
 * Modal exit dialog shown when the upgrade window is closed: it displays the backup directory of
 * the last run and, on confirm, can delete it and relaunch the product before ending the JVM.
 * Backup path and product code come from UpgradeJob's static state, so the content depends on
 * whether an upgrade ran in this session.
 */
package com.hh.cs_upgrade;

import com.hh.cs_upgrade.conf.UpgradeConf;
import com.hh.cs_upgrade.conf.UpgradeHomeType;
import com.hh.frame.common.util.ProcUtil;
import com.hh.frame.json.Json;
import com.hh.frame.lang2.LangMgr;
import com.hh.frame.lang2.conf.Word2;
import com.hh.frame.lang2.tool.LangUtil;
import com.hh.frame.swingui.view.abs.AbsHComp;
import com.hh.frame.swingui.view.container.HDialog;
import com.hh.frame.swingui.view.container.HPanel2;
import com.hh.frame.swingui.view.container.TitleCompPanel;
import com.hh.frame.swingui.view.input.CheckBoxInput;
import com.hh.frame.swingui.view.input.TextAreaInput;
import com.hh.frame.swingui.view.pop_dlg.PopDlgUtil;
import com.hh.frame.swingui.view.util.OsCmdUtil;

import java.io.File;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.SystemUtils;

class RestartDlg extends HDialog
{
	private CheckBoxInput delBakFile = new CheckBoxInput();

	private CheckBoxInput restartProduct = new CheckBoxInput(null, LangUtil.word(Word2.DELETE, Word2.BACKUP, Word2.FILE));

	/**
	 * Backup directory of the last run, or null when no job reached the point where it is
	 * registered.
	 */
	private File bakHome;

	public RestartDlg()
	{
		// Modal and parented on the main frame; the only button is relabelled Exit.
		super(CsUpgrade3.frame, 400, 300, true);
		super.removeCancleBtn();
		super.setOkBtnText(LangMgr.lang(Word2.EXIT));

		delBakFile.setText(LangUtil.word(Word2.DELETE, Word2.BACKUP));
		restartProduct.setText(LangUtil.word(Word2.RESTART, Word2.PRODUCT));
		restartProduct.setValue(true);
		TextAreaInput area = new TextAreaInput();
		area.setLineWrap(true);
		bakHome = UpgradeJob.fileMap.get(UpgradeHomeType.BAK_HOME);
		// Shows empty text when there is no backup directory.
		area.setValue(bakHome != null ? bakHome.getAbsolutePath() : "");
		HPanel2 rootPanel = new HPanel2();
		rootPanel.add(delBakFile, restartProduct);
		rootPanel.setLastComp(new TitleCompPanel(LangUtil.word(Word2.BACKUP, Word2.PATH), area));

		super.setRootPanel(rootPanel);
	}

	protected void onConfirm()
	{
		// deleteQuietly accepts null and swallows failures, so an unsuccessful delete does not
		// block the exit.
		if (delBakFile.isChecked())
		{
			FileUtils.deleteQuietly(UpgradeJob.fileMap.get(UpgradeHomeType.BAK_HOME));
		}
		if (restartProduct.isChecked())
		{
			try
			{
				// When no job has run, the code is read from the installed product's upgrade.json
				// instead.
				if (UpgradeJob.productCode == null)
				{
					String s = FileUtils.readFileToString(new File(CsUpgrade3.PRODUCT_HOME, CsUpgrade3.UPGRADE_ETC_JSON_STR), "UTF-8");
					UpgradeJob.productCode = new UpgradeConf(Json.parse(s).asObject()).getProductCode();
				}

				// Windows opens <code>.exe in the product home through the desktop; other systems
				// start start_<code>.sh, passing the product home as well.
				if (SystemUtils.IS_OS_WINDOWS)
				{
					OsCmdUtil.deskOpenFile(new File(CsUpgrade3.PRODUCT_HOME, UpgradeJob.productCode + ".exe"));
				} else
				{
					ProcUtil.startProc(new File(CsUpgrade3.PRODUCT_HOME, "start_" + UpgradeJob.productCode + ".sh"),//
							CsUpgrade3.PRODUCT_HOME);
				}
			} catch (Exception e)
			{
				// A failed launch shows the error and returns before System.exit, so the process
				// keeps running.
				PopDlgUtil.error(CsUpgrade3.frame, e);
				return;
			}
		}
		System.exit(0);
	}
}
