/*
 * Builds and runs the upgrade tool's desktop window: the user picks an archive, starts an
 * UpgradeJob on its own thread, watches its log, then resets the form or closes through a restart
 * dialog. The JVM working directory is taken as the upgrade home and its parent as the product
 * home, so the tool must be started from inside the product's upgrade folder. main calls initConf
 * before building any component so the configured language, look-and-feel and font size apply to
 * every label. The handlers share static state: the path input, the log area and the upgrade and
 * reset buttons, which enable and disable each other around a running job.
 */
package com.hh.cs_upgrade;

import com.hh.frame.common.base.AlignEnum;
import com.hh.frame.common.base.BaseJob;
import com.hh.frame.common.util.PathUtil;
import com.hh.frame.json.Json;
import com.hh.frame.json.JsonObject;
import com.hh.frame.lang2.LangMgr;
import com.hh.frame.lang2.LangType;
import com.hh.frame.lang2.conf.Word1;
import com.hh.frame.lang2.conf.Word2;
import com.hh.frame.lang2.tool.LangUtil;
import com.hh.frame.swingui.cs_desk.about.VersionInfoPanel;
import com.hh.frame.swingui.laf.FontSizeEnum;
import com.hh.frame.swingui.laf.LafIdEnum;
import com.hh.frame.swingui.laf.LafMgr;
import com.hh.frame.swingui.view.abs.AbsHComp;
import com.hh.frame.swingui.view.container.HBarPanel2;
import com.hh.frame.swingui.view.container.HDialog;
import com.hh.frame.swingui.view.container.HFrame;
import com.hh.frame.swingui.view.container.TitleCompPanel;
import com.hh.frame.swingui.view.ctrl.HButton;
import com.hh.frame.swingui.view.fileChooser.HFileChooser;
import com.hh.frame.swingui.view.input.TextInput;
import com.hh.frame.swingui.view.job_area.TextJobArea;
import com.hh.frame.swingui.view.layout.bar.HBarLayout2;
import com.hh.frame.swingui.view.pop_dlg.PopDlgUtil;

import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.SystemUtils;

public class CsUpgrade3
{
	/**
	 * Resolved once at class load from the working directory; every other path here derives from
	 * it.
	 */
	public static final File UPGRADE_HOME = new File(SystemUtils.USER_DIR);

	/**
	 * Product configuration, the installed upgrade.json and the launch scripts are all looked up
	 * under this directory.
	 */
	public static final File PRODUCT_HOME = UPGRADE_HOME.getParentFile();

	public static final String UPGRADE_DIR_NAME = UPGRADE_HOME.getName();

	/**
	 * Relative location of the upgrade descriptor, resolved against the product home or against an
	 * unpacked archive root.
	 */
	public static final String UPGRADE_ETC_JSON_STR = "upgrade/etc/upgrade.json";

	/**
	 * Public so RestartDlg and UpgradeJob can parent their dialogs on it; null until main builds
	 * it.
	 */
	public static HFrame frame;

	private static TextInput upgradeFile = new TextInput();

	/**
	 * Replaced by a fresh instance on each reset, so handlers read the field at click time instead
	 * of keeping a reference.
	 */
	private static TextJobArea jobArea = null;

	private static HButton upgradeBtn = null;

	private static HButton resetBtn = null;

	public static void main(String[] args)
	{
		initConf();

		// These fields must be set before the frame is shown, because every button handler reaches
		// the others through them.
		jobArea = newJobArea();
		upgradeBtn = getUpgradeBtn();
		resetBtn = getResetBtn();

		frame = new HFrame();
		frame.setWindowTitle(LangUtil.word(Word2.PRODUCT, Word2.UPGRADE));
		frame.setIconImage(new ImageIcon(PathUtil.contact(UPGRADE_HOME.getAbsolutePath(), "etc/up_logo.png")));

		HBarLayout2 headLayout = HBarLayout2.newLayout(AlignEnum.LEFT, 10, 10, 5, 5, 5);
		HBarPanel2 toolBar = new HBarPanel2(headLayout);
		toolBar.add(getBrowserBtn());
		toolBar.setLastHComp(upgradeFile);

		frame.setToolBar(toolBar);
		frame.setRootPanel(new TitleCompPanel(LangMgr.lang(Word2.LOG), jobArea));
		HBarLayout2 footLayout = HBarLayout2.newLayout(AlignEnum.CENTER, 10, 10, 0, 0, 5);
		HBarPanel2 footBar = new HBarPanel2(footLayout);
		footBar.add(upgradeBtn, resetBtn, getAboutBtn(), getCloseBtn());
		frame.setToolBar(toolBar);
		frame.setStatusBar(footBar);
		frame.show();
	}

	private static HButton getBrowserBtn()
	{
		return new HButton(LangMgr.lang(Word2.BROWSE))
		{

			protected void onClick()
			{
				File f = new File(upgradeFile.getValue());
				// Windows packages are zip and others tar.gz, matching the unpack branch chosen in
				// UpgradeJob.run.
				String filter = SystemUtils.IS_OS_WINDOWS ? "zip" : "tar.gz";
				HFileChooser fc = new HFileChooser(getComp(),//
						HFileChooser.FileType.BOTH_VIEW_FOR_FILE, f);
				fc.addFilter(filter, filter);
				fc.setMultiSelectionEnabled(false);
				int status = fc.showOpenDialog();
				// Only an approved dialog with a selection updates the input; cancelling keeps the
				// previous path.
				if (status == JFileChooser.APPROVE_OPTION)
				{
					if (fc.getSelectedFile() != null)
					{
						upgradeFile.setValue(fc.getSelectedFile().getAbsolutePath());
					}
				}
			}
		};
	}

	private static TextJobArea newJobArea()
	{
		return new TextJobArea()
		{
			// Re-enables reset when the bound job's thread exits; the upgrade button stays
			// disabled until reset is pressed.
			protected void onExitThread(BaseJob baseJob)
			{
				resetBtn.setEnabled(true);
			}
		};
	}

	private static HButton getUpgradeBtn()
	{
		return new HButton(LangMgr.lang(Word2.UPGRADE))
		{
			public void onClick()
			{
				File upFile = new File(upgradeFile.getValue());
				// Checked before any button state changes, so a missing file leaves the form as it
				// was.
				if (!upFile.exists())
				{
					PopDlgUtil.error(frame, LangUtil.word(Word2.FILE, Word1.NOT, Word2.EXIST));
					return;
				}
				// Reset is disabled while the job runs and upgrade stays off until reset, so one
				// form runs at most one job; the job is bound to the log area before its thread
				// starts.
				resetBtn.setEnabled(false);
				UpgradeJob job = new UpgradeJob(upFile);
				jobArea.bindJob(job);
				new Thread(job).start();
				upgradeBtn.setEnabled(false);
			}
		};
	}

	private static HButton getResetBtn()
	{
		return new HButton(LangMgr.lang(Word2.RESET))
		{
			public void onClick()
			{
				// Prepares another run by swapping in a new log area, which drops the previous log
				// and job binding from the frame.
				upgradeBtn.setEnabled(true);
				jobArea = newJobArea();
				upgradeFile.setValue("");
				frame.setRootPanel(new TitleCompPanel(LangMgr.lang(Word2.LOG), jobArea));
			}
		};
	}

	private static HButton getAboutBtn()
	{
		return new HButton(LangMgr.lang(Word2.ABOUT))
		{
			public void onClick()
			{
				VersionInfoPanel panel = new VersionInfoPanel();
				// Confirm only disposes the dialog, and the cancel button is removed so OK is the
				// single way out.
				HDialog dlg = new HDialog(frame, 600, 400)
				{
					protected void onConfirm()
					{
						this.dispose();
					}
				};
				dlg.setRootPanel(panel.getPanel());
				dlg.setWindowTitle(LangMgr.lang(Word2.ABOUT));
				dlg.removeCancleBtn();
				dlg.show();
			}
		};
	}

	private static HButton getCloseBtn()
	{
		return new HButton(LangMgr.lang(Word2.CLOSE))
		{
			public void onClick()
			{
				// Closing goes through RestartDlg, which handles backup deletion and product
				// restart before the JVM exits.
				RestartDlg dlg = new RestartDlg();
				dlg.show();
			}
		};
	}

	/**
	 * Reads lang_type, skin_type and font_size_type from the product's etc/config.json as enum
	 * constant names; without the file the defaults stay, while any exception while reading or
	 * mapping the values shows the error and exits with -1.
	 */
	private static void initConf()
	{
		try
		{
			File config = new File(PRODUCT_HOME, "etc/config.json");
			if (config.exists())
			{
				JsonObject jobj = Json.parse(FileUtils.readFileToString(config, "UTF-8")).asObject();
				LangMgr.langType = LangType.valueOf(jobj.getString("lang_type"));
				LafMgr.setLaf(LafIdEnum.valueOf(jobj.getString("skin_type")));
				LafMgr.setFontSize(FontSizeEnum.valueOf(jobj.getString("font_size_type")));
			}
		} catch (Exception e)
		{
			PopDlgUtil.error(e);
			System.exit(-1);
		}
	}
}
