/*
 * Runs UpgradeJob end to end against the real product home, which makeProductHome rebuilds before
 * each test as product desk at version 100, with an old start_desk.sh and an old.txt. Each upgrade
 * test builds a desk_linux folder holding an upgrade conf and new files, packs it as desk.tar.gz
 * with the system tar command, and runs the job on it. It then checks the whole log against a
 * regular expression and the files left in the home and backup folders. Two further tests capture
 * standard output to check the printed sample conf and the package check.
 */
package com.hh.cs_upgrade;

import static org.junit.jupiter.api.Assertions.*;

import com.hh.cs_upgrade.conf.UpgradeAction;
import com.hh.cs_upgrade.conf.UpgradeChXAction;
import com.hh.cs_upgrade.conf.UpgradeConf;
import com.hh.cs_upgrade.conf.UpgradeCopyAction;
import com.hh.cs_upgrade.conf.UpgradeDeleteAction;
import com.hh.cs_upgrade.conf.UpgradeHomeType;
import com.hh.frame.json.Json;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.regex.Pattern;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.junit.jupiter.api.io.TempDir;

/**
 * Surefire runs in target/product/upgrade, so CsUpgrade3.PRODUCT_HOME is target/product.
 */
class CsUpgradeTest
{
	private static final File HOME = CsUpgrade3.PRODUCT_HOME;

	@BeforeEach
	void makeProductHome() throws IOException
	{
		// Wiping first keeps files from an earlier test out; the refuse tests rely on 100 being
		// the installed version.
		FileUtils.deleteDirectory(HOME);
		write(HOME, CsUpgrade3.UPGRADE_ETC_JSON_STR, conf("desk", 100).toString());
		write(HOME, "start_desk.sh", "old");
		write(HOME, "old.txt", "old");
	}

	@Test
	void upgradesTheProductHomeTwice(@TempDir Path tmp) throws Exception
	{
		UpgradeConf conf = conf("desk", 200);
		// The backup comes before the copy of the new scripts, so the backup holds "old" as
		// checked below.
		conf.add(copy("${PRODUCT_HOME}", "*.sh", "${BAK_HOME}", null));
		conf.add(copy("${UNZIP_HOME}", "lib", "${PRODUCT_HOME}", null));
		// The file is renamed on the way, so ssh.dat itself must not appear in the home.
		conf.add(copy("${UNZIP_HOME}/etc", "ssh.dat", "${PRODUCT_HOME}/etc", "client.dat"));
		conf.add(copy("${UNZIP_HOME}", "*.sh", "${PRODUCT_HOME}", null));
		UpgradeDeleteAction delete = new UpgradeDeleteAction();
		delete.setFilePath("${PRODUCT_HOME}/old.txt");
		conf.add(delete);
		UpgradeChXAction chx = new UpgradeChXAction();
		chx.setFilePath("${PRODUCT_HOME}/start_desk.sh");
		conf.add(chx);
		File pkg = pack(tmp, conf);

		// Quoting keeps dots or other characters in the path from acting as regex syntax.
		String home = Pattern.quote(HOME.getAbsolutePath());
		// (\S+) captures the folder named on the Uncompress line, and \1 makes the next line start
		// with that folder plus desk_linux; the backup target is left open because its folder is
		// only known after the run.
		String expected = "Uncompress-->(\\S+)\n\\1/desk_linux/\\S+\nUncompress Done\n" //
				+ "Backup:start_desk.sh-->\\S+\nUpgrade:lib-->" + home + "\nUpgrade:ssh.dat-->" + home + "/etc\n" //
				+ "Upgrade:start_desk.sh-->" + home + "\nDelete-->" + home + "/old.txt\n" //
				+ "Change-->" + home + "/start_desk.sh\nUpgrade Done\n";
		String log = run(pkg);
		// matches needs the whole log to fit, and the log is the failure message so a mismatch
		// shows it.
		assertTrue(log.matches(expected), log);
		// fileMap is static and holds this run's backup folder, so it must be read before the next
		// run.
		File bak = UpgradeJob.fileMap.get(UpgradeHomeType.BAK_HOME);
		assertEquals("old", read(bak, "start_desk.sh"));
		assertEquals("new", read(HOME, "start_desk.sh"));
		assertTrue(new File(HOME, "start_desk.sh").canExecute());
		assertEquals("jar", read(HOME, "lib/a.jar"));
		assertEquals("ssh", read(HOME, "etc/client.dat"));
		assertFalse(new File(HOME, "etc/ssh.dat").exists());
		assertFalse(new File(HOME, "old.txt").exists());

		// after Reset, a second upgrade backs up into its own folder
		write(HOME, "old.txt", "old");
		// old.txt is written again above so the same expected log, Delete line included, fits the
		// second run.
		log = run(pkg);
		assertTrue(log.matches(expected), log);
		File bak2 = UpgradeJob.fileMap.get(UpgradeHomeType.BAK_HOME);
		assertNotEquals(bak, bak2);
		// The second backup holds the script the first run installed, and the first backup stays
		// untouched.
		assertEquals("new", read(bak2, "start_desk.sh"));
		assertEquals("old", read(bak, "start_desk.sh"));
	}

	@Test
	void refusesAnotherProduct(@TempDir Path tmp) throws Exception
	{
		assertRefused(tmp, "other", 200, "Product Not Matching");
	}

	@Test
	void refusesAnOlderVersion(@TempDir Path tmp) throws Exception
	{
		assertRefused(tmp, "desk", 99, "Upgrade Version Too Old");
	}

	@Test
	void printedSampleConfReadsBack() throws Throwable
	{
		// The printed sample must be JSON that the UpgradeConf constructor accepts.
		UpgradeConf conf = new UpgradeConf(Json.parse(out(() -> UpgradeConf.main(new String[0]))).asObject());
		assertEquals("desk", conf.getProductCode());
		StringBuilder names = new StringBuilder();
		for (UpgradeAction action : conf.getActions())
		{
			// Every action in the sample must be a copy action, or this cast throws.
			UpgradeCopyAction copy = (UpgradeCopyAction) action;
			// Renamed files show as source>target, for example "ssh.dat>client.dat ", and each
			// name ends in a space.
			names.append(copy.getSrcName()).append(copy.getTarName() == null ? "" : ">" + copy.getTarName()).append(' ');
		}
		assertEquals("lib *.exe *.sh *.jar etc lib *.exe *.sh *.jar ssh.dat>client.dat "
				+ "sftp.collect.json>favorite_file.json upgrade.json ", names.toString());
	}

	@Test
	void codeCheckReportsAMisplacedPackage(@TempDir Path tmp) throws Throwable
	{
		// Both files sit in folder a, so only B.java, which declares package b, is a problem: 1 in
		// 2 files.
		write(tmp.toFile(), "a/A.java", "package a;");
		write(tmp.toFile(), "a/B.java", "package b;");
		String out = out(() -> UpgradeCodeCheck.main(new String[] { tmp.toString() }));
		assertTrue(out.contains("B.java: package 'b' does not match folder 'a'"), out);
		assertTrue(out.contains("1 problems found in 2 files"), out);
	}

	/**
	 * Checking that start_desk.sh is still "old" shows the refusal comes before any copy.
	 */
	private static void assertRefused(Path tmp, String code, long mill, String error) throws Exception
	{
		UpgradeConf conf = conf(code, mill);
		conf.add(copy("${UNZIP_HOME}", "*.sh", "${PRODUCT_HOME}", null));
		String log = run(pack(tmp, conf));
		assertTrue(log.contains("ERROR: Exception: " + error), log);
		assertEquals("old", read(HOME, "start_desk.sh"));
	}

	private static String run(File pkg)
	{
		// run() is called directly, so the job finishes on this thread before its log is read.
		UpgradeJob job = new UpgradeJob(pkg);
		job.run();
		return job.info.toString();
	}

	private static File pack(Path tmp, UpgradeConf conf) throws Exception
	{
		File dir = tmp.resolve("desk_linux").toFile();
		write(dir, CsUpgrade3.UPGRADE_ETC_JSON_STR, conf.toString());
		write(dir, "lib/a.jar", "jar");
		write(dir, "start_desk.sh", "new");
		write(dir, "etc/ssh.dat", "ssh");
		File pkg = tmp.resolve("desk.tar.gz").toFile();
		// -C makes every entry start with desk_linux/; waitFor makes the archive complete before
		// the job reads it, but the exit code is not checked.
		new ProcessBuilder("tar", "czf", pkg.getPath(), "-C", tmp.toString(), "desk_linux").inheritIO().start().waitFor();
		return pkg;
	}

	private static UpgradeConf conf(String code, long mill)
	{
		UpgradeConf conf = new UpgradeConf();
		conf.setProductCode(code);
		conf.setProduceMill(mill);
		return conf;
	}

	private static UpgradeCopyAction copy(String srcDir, String srcName, String tarDir, String tarName)
	{
		UpgradeCopyAction copy = new UpgradeCopyAction();
		copy.setSrcDir(srcDir);
		copy.setSrcName(srcName);
		copy.setTarDir(tarDir);
		// A null tarName leaves the target name unset, so the copy keeps its source name, as
		// lib/a.jar shows.
		if (tarName != null)
		{
			copy.setTarName(tarName);
		}
		return copy;
	}

	private static String out(Executable main) throws Throwable
	{
		PrintStream old = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// Autoflush plus the finally block restores System.out even when main throws, with UTF-8
		// on both ends.
		System.setOut(new PrintStream(buf, true, "UTF-8"));
		try
		{
			main.execute();
		} finally
		{
			System.setOut(old);
		}
		return buf.toString("UTF-8");
	}

	private static void write(File dir, String name, String text) throws IOException
	{
		// writeStringToFile creates missing parent folders, so names such as lib/a.jar work.
		FileUtils.writeStringToFile(new File(dir, name), text, StandardCharsets.UTF_8);
	}

	private static String read(File dir, String name) throws IOException
	{
		return FileUtils.readFileToString(new File(dir, name), StandardCharsets.UTF_8);
	}
}
