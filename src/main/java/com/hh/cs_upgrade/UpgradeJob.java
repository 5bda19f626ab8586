/*
 * Runs one upgrade on a background thread: it reads the installed product's upgrade.json, unpacks
 * the chosen archive into a temporary directory, checks that the archive's upgrade.json names the
 * same product code and a getProduceMill value not lower than the installed one, then applies its
 * actions in order. Action paths use placeholders that toFile fills from fileMap, whose
 * PRODUCT_HOME, UNZIP_HOME and BAK_HOME roots are registered during run. fileMap, vmMap and
 * productCode are static and outlive the job, so RestartDlg can read the backup path and product
 * code afterwards. Progress and errors go to the inherited info log.
 */
package com.hh.cs_upgrade;

import com.hh.cs_upgrade.conf.UpgradeAction;
import com.hh.cs_upgrade.conf.UpgradeActionType;
import com.hh.cs_upgrade.conf.UpgradeChXAction;
import com.hh.cs_upgrade.conf.UpgradeConf;
import com.hh.cs_upgrade.conf.UpgradeCopyAction;
import com.hh.cs_upgrade.conf.UpgradeDeleteAction;
import com.hh.cs_upgrade.conf.UpgradeHomeType;
import com.hh.frame.common.base.BaseJob;
import com.hh.frame.common.base.JobStatus;
import com.hh.frame.common.base.LogBean;
import com.hh.frame.common.monitor.AbsFileExptActionMonitor;
import com.hh.frame.common.util.PathUtil;
import com.hh.frame.common.util.TemplateUtil;
import com.hh.frame.compress.base.PackFileType;
import com.hh.frame.compress.util.TarUtil;
import com.hh.frame.compress.util.Zip4jUtil;
import com.hh.frame.json.Json;
import com.hh.frame.lang2.LangMgr;
import com.hh.frame.lang2.conf.Word1;
import com.hh.frame.lang2.conf.Word2;
import com.hh.frame.lang2.tool.LangUtil;
import com.hh.frame.swingui.view.pop_dlg.PopDlgUtil;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.PosixFilePermission;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.SystemUtils;

public class UpgradeJob extends BaseJob implements Runnable
{
	private File upgradeFile;

	/**
	 * Top temporary directory made for unpacking; the finally block in run deletes it whether the
	 * job succeeds or fails.
	 */
	private File unzipRoot;

	public UpgradeJob(File upgradeFile)
	{
		this.upgradeFile = upgradeFile;
	}

	/**
	 * Roots by role, shared with RestartDlg and toFile; entries from an earlier run stay until
	 * overwritten.
	 */
	public static Map<UpgradeHomeType, File> fileMap = new HashMap<>();

	/**
	 * Placeholder values built lazily by toFile; run resets it so each job rebuilds it from its
	 * own roots.
	 */
	public static Map<String, Object> vmMap = null;

	/**
	 * Set from the installed configuration in run, or by RestartDlg when no job has run.
	 */
	public static String productCode = null;

	public void run()
	{
		jobStatus = JobStatus.RUNNING;
		vmMap = null;
		// Unpack monitor that only forwards the current entry path to the job's runtime info; its
		// exception and skip hooks do nothing.
		AbsFileExptActionMonitor monitor = new AbsFileExptActionMonitor()
		{
			public void dealException(Exception e)
			{

			}

			public void doSkipLog()
			{

			}

			public void updateFullPath(String fullPath)
			{
				this.fullPath = fullPath;
				UpgradeJob.this.info.setRunTimeInfo(toString());
			}
		};
		try
		{
			// Must be registered before readConf, which resolves the file through this map.
			fileMap.put(UpgradeHomeType.PRODUCT_HOME, CsUpgrade3.PRODUCT_HOME);
			UpgradeConf productUpConf = readConf(UpgradeHomeType.PRODUCT_HOME);
			productCode = productUpConf.getProductCode();
			File tmpRoot = SystemUtils.getJavaIoTmpDir();
			// Random suffix keeps repeated runs from sharing a directory.
			File unzipHome = new File(tmpRoot, "unzip_" + UUID.randomUUID().toString());
			unzipHome.mkdirs();
			unzipRoot = unzipHome;
			info.addInfo(LangUtil.word(Word2.UNCOMPRESS) + "-->" + unzipHome.getAbsolutePath());
			if (SystemUtils.IS_OS_WINDOWS)
			{
				Zip4jUtil.unzip(upgradeFile, //
						Charset.forName("UTF-8"), (char[]) null, unzipHome, monitor);
			} else
			{
				TarUtil.untar(upgradeFile, PackFileType.TAR_GZ, //
						Charset.forName("UTF-8"), unzipHome, monitor);
				// A tar.gz is expected to hold a <productCode>_linux folder, which then serves as
				// the unpack root for placeholders and for the archive's upgrade.json; unzipRoot
				// still points at the parent so all of it is deleted.
				unzipHome = new File(unzipHome, productCode + "_linux");
			}
			// Moves the last reported entry path into the log and clears the runtime line.
			info.addInfo(info.getRuntimeInfo());
			info.setRunTimeInfo("");
			info.addInfo(LangUtil.word(Word2.UNCOMPRESS, Word2.DONE));
			// Created in the temp dir next to the unpack directory but not deleted by the job, so
			// RestartDlg can offer to remove it.
			File bakHome = new File(tmpRoot, productCode + "_" + UUID.randomUUID().toString());
			bakHome.mkdirs();
			// Both roots go in before any action runs, because toFile builds its placeholder map
			// from fileMap on first use.
			fileMap.put(UpgradeHomeType.UNZIP_HOME, unzipHome);
			fileMap.put(UpgradeHomeType.BAK_HOME, bakHome);

			UpgradeConf zipUpConf = readConf(UpgradeHomeType.UNZIP_HOME);
			if (!productCode.equals(zipUpConf.getProductCode()))
			{
				throw new Exception(LangUtil.word(Word2.PRODUCT, Word1.NOT, Word2.MATCHING));
			}

			// Equal values pass, so reapplying the same package is allowed; only an older archive
			// is refused.
			if (productUpConf.getProduceMill() > zipUpConf.getProduceMill())
			{
				throw new Exception(LangUtil.word(Word2.UPGRADE, Word2.VERSION, Word1.TOO, Word1.OLD));
			}

			// Actions run in listed order, and the first exception stops the rest without undoing
			// earlier ones.
			for (UpgradeAction action : zipUpConf.getActions())
			{
				doAction(action, info);
			}
			info.addInfo(LangUtil.word(Word2.UPGRADE, Word2.DONE));
		} catch (Throwable e)
		{
			PopDlgUtil.error(CsUpgrade3.frame, e);
			info.addErr(e);
			e.printStackTrace();
		} finally
		{
			// The unpack directory is deleted on a separate thread, so the job is marked done
			// without waiting for the delete.
			new Thread()
			{
				public void run()
				{
					FileUtils.deleteQuietly(unzipRoot);
				}
			}.start();
		}
		// Reached after failures as well, so DONE does not mean the upgrade succeeded.
		jobStatus = JobStatus.DONE;
	}

	/**
	 * Reads etc/upgrade.json under the root registered for the given role; a missing file surfaces
	 * as an IOException.
	 */
	private static UpgradeConf readConf(UpgradeHomeType type) throws IOException
	{
		File jsonFile = new File(fileMap.get(type), CsUpgrade3.UPGRADE_ETC_JSON_STR);
		String s = FileUtils.readFileToString(jsonFile, "UTF-8");
		return new UpgradeConf(Json.parse(s).asObject());
	}

	/**
	 * Casts to the subclass matching the action type; CH_TO_X is skipped on Windows and other
	 * types do nothing.
	 */
	private static void doAction(UpgradeAction action, LogBean info) throws Exception
	{
		if (action.getActionType() == UpgradeActionType.COPY)
		{
			doCopyAction((UpgradeCopyAction) action, info);
		}
		if (action.getActionType() == UpgradeActionType.DELETE)
		{
			doDeleteAction((UpgradeDeleteAction) action, info);
		}
		if (action.getActionType() == UpgradeActionType.CH_TO_X && !SystemUtils.IS_OS_WINDOWS)
		{
			doChxAction((UpgradeChXAction) action, info);
		}
	}

	/**
	 * Copies each source entry whose name matches the source pattern, first deleting any target
	 * entry of the same name. With a target name set, each match is renamed to it, so with matches
	 * a.jar and b.jar and target app.jar, app.jar ends up holding whichever was copied last.
	 */
	private static void doCopyAction(UpgradeCopyAction action, LogBean info) throws Exception
	{
		File srcDir = toFile(action.getSrcDir());
		File tarDir = toFile(action.getTarDir());
		for (String name : srcDir.list())
		{
			if (PathUtil.matches(name, action.getSrcName()))
			{
				FileUtils.deleteQuietly(new File(tarDir, name));
				File srcFile = new File(srcDir, name);
				String title = null;
				// Log label reads backup when the target is the backup root, otherwise upgrade.
				if (tarDir.equals(fileMap.get(UpgradeHomeType.BAK_HOME)))
				{
					title = LangMgr.lang(Word2.BACKUP);
				} else
				{
					title = LangMgr.lang(Word2.UPGRADE);
				}
				info.addInfo(title + ":" + name + "-->" + tarDir.getAbsolutePath());
				FileUtils.copyToDirectory(srcFile, tarDir);
				if (StringUtils.isNotBlank(action.getTarName()))
				{
					Files.move(new File(tarDir, name).toPath(), //
							new File(tarDir, action.getTarName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
				}
			}
		}
	}

	/**
	 * Adds execute for owner, group and others to the existing POSIX permissions and keeps all
	 * other bits.
	 */
	private static void doChxAction(UpgradeChXAction action, LogBean info) throws Exception
	{
		File file = toFile(action.getFilePath());
		info.addInfo(LangMgr.lang(Word2.CHANGE) + "-->" + file.getAbsolutePath());
		Path path = file.toPath();
		Set<PosixFilePermission> permissions = Files.getPosixFilePermissions(path);
		permissions.add(PosixFilePermission.OWNER_EXECUTE);
		permissions.add(PosixFilePermission.GROUP_EXECUTE);
		permissions.add(PosixFilePermission.OTHERS_EXECUTE);
		Files.setPosixFilePermissions(path, permissions);
	}

	private static void doDeleteAction(UpgradeDeleteAction action, LogBean info) throws Exception
	{
		// forceDelete removes a file or a whole directory and throws if the path is missing, which
		// stops the remaining actions.
		File file = toFile(action.getFilePath());
		info.addInfo(LangMgr.lang(Word2.DELETE) + "-->" + file.getAbsolutePath());
		FileUtils.forceDelete(file);
	}

	/**
	 * Replaces placeholders named after the UpgradeHomeType constants with the matching trimmed
	 * absolute root paths, e.g. one naming BAK_HOME becomes the backup directory. The map is built
	 * on the first call of a job, so roots added to fileMap later are not seen until run resets
	 * vmMap.
	 */
	private static File toFile(String path) throws Exception
	{
		if (vmMap == null)
		{
			vmMap = new HashMap<>();
			for (Map.Entry<UpgradeHomeType, File> e : fileMap.entrySet())
			{
				vmMap.put(e.getKey().name(), PathUtil.trimPath(e.getValue().getAbsolutePath()));
			}
		}
		path = TemplateUtil.strVm2str(vmMap, path);
		return new File(path);
	}
}
