// Stand-in for the framework enum Word2: words with their English and Chinese text.
package com.hh.frame.lang2.conf;

public enum Word2 implements Word
{
	PRODUCT("Product", "产品"), UPGRADE("Upgrade", "升级"), LOG("Log", "日志"), BROWSE("Browse", "浏览"),
	FILE("File", "文件"), EXIST("Exist", "存在"), RESET("Reset", "重置"), ABOUT("About", "关于"),
	CLOSE("Close", "关闭"), DELETE("Delete", "删除"), BACKUP("Backup", "备份"), RESTART("Restart", "重启"),
	EXIT("Exit", "退出"), PATH("Path", "路径"), UNCOMPRESS("Uncompress", "解压"), DONE("Done", "完成"),
	MATCHING("Matching", "匹配"), VERSION("Version", "版本"), CHANGE("Change", "修改");

	private final String en, cn;

	Word2(String en, String cn)
	{
		this.en = en;
		this.cn = cn;
	}

	public String en()
	{
		return en;
	}

	public String cn()
	{
		return cn;
	}
}
