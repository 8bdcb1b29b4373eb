package com.melrelor.doctor.util;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

/**
 * Root工具类
 * 
 */
public final class RootUtils {
	/** su命令 */
	public static final String SU_COMMAND = "su";
	/** sh命令 */
	public static final String SH_COMMAND = "sh";
	/** exit命令 */
	public static final String EXIT_COMMAND = "exit\n";
	/** 换行 */
	public static final String LINE_BREAK = "\n";

	/** 禁止外部创建实例 */
	private RootUtils() {
		throw new Error("Do not need instantiate!");
	}

	/**
	 * 执行命令，同步获取返回结果
	 * 
	 * @param command 命令字符串
	 * @param isRoot 是否为ROOT权限
	 * @return 执行命令结果
	 */
	public static CommandResult execCommand(String command, boolean isRoot) {
		return execCommand(command, isRoot, true);
	}

	/**
	 * 执行命令，同步获取返回结果
	 * 
	 * @param command 命令字符串
	 * @param isRoot 是否为ROOT权限
	 * @param isNeedResultMsg 是否需要结果返回
	 * @return 执行命令结果
	 */
	public static CommandResult execCommand(String command, boolean isRoot,
			boolean isNeedResultMsg) {
		return execCommands(new String[] { command }, isRoot, isNeedResultMsg);
	}

	/**
	 * 执行命令列表，同步获取返回结果
	 * 
	 * @param commands 命令列表
	 * @param isRoot 是否为ROOT权限
	 * @return 执行命令结果
	 */
	public static CommandResult execCommands(List<String> commands,
			boolean isRoot) {
		return execCommands(commands, isRoot, true);
	}

	/**
	 * 执行命令列表，同步获取返回结果
	 * 
	 * @param commands 命令列表
	 * @param isRoot 是否为ROOT权限
	 * @param isNeedResultMsg 是否需要结果返回
	 * @return 执行命令结果
	 */
	public static CommandResult execCommands(List<String> commands,
			boolean isRoot, boolean isNeedResultMsg) {
		String[] commandArray = null;
		if (commands != null) {
			// A null list stays null, so the array overload returns the -1 result.
			commandArray = commands.toArray(new String[0]);
		}

		return execCommands(commandArray, isRoot, isNeedResultMsg);
	}

	/**
	 * 执行命令数组，同步获取返回结果
	 * 
	 * @param commands 命令数组
	 * @param isRoot 是否为ROOT权限
	 * @return 执行命令结果
	 */
	public static CommandResult execCommands(String[] commands, boolean isRoot) {
		return execCommands(commands, isRoot, true);
	}

	/**
	 * 执行命令数组，同步获取返回结果
	 * 
	 * @param commands 命令列表
	 * @param isRoot 是否为ROOT权限
	 * @param isNeedResultMsg 是否需要结果返回
	 * @return 执行命令结果
	 */
	public static CommandResult execCommands(String[] commands, boolean isRoot,
			boolean isNeedResultMsg) {
		// -1 stays the exit code when commands is null or empty, or when starting or waiting for
		// the shell throws.
		int result = -1;
		// 命令为null
		if (commands == null || commands.length == 0) {
			return new CommandResult(result, null, null);
		}

		Process process = null;
		BufferedReader successReader = null;
		BufferedReader errorReader = null;
		StringBuilder successMsg = null;
		StringBuilder errorMsg = null;
		DataOutputStream os = null;

		try {
			// All commands go to the stdin of one shell, so they run in order and share its
			// working directory and environment.
			process = Runtime.getRuntime().exec(isRoot ? SU_COMMAND : SH_COMMAND);
			os = new DataOutputStream(process.getOutputStream());

			for (String command : commands) {
				// Null entries are skipped and the remaining commands still run.
				if (command == null) {
					continue;
				}

				// donnot use os.writeBytes(commmand), avoid chinese charset
				// error
				os.write(command.getBytes());
				// The newline ends each command so the shell runs it as its own line.
				os.writeBytes(LINE_BREAK);
				os.flush();
			}

			// exit ends the shell after the last command, so that waitFor can return.
			os.writeBytes(EXIT_COMMAND);
			os.flush();

			// 获取命令输出信息
			if (isNeedResultMsg) {
				successMsg = new StringBuilder();
				errorMsg = new StringBuilder();

				successReader = new BufferedReader(new InputStreamReader(process
						.getInputStream()));
				errorReader = new BufferedReader(new InputStreamReader(process
						.getErrorStream()));

				String s;
				// stdout is read fully before stderr, and lines are joined without separators.
				while ((s = successReader.readLine()) != null) {
					successMsg.append(s);
				}

				while ((s = errorReader.readLine()) != null) {
					errorMsg.append(s);
				}
			}
			// Blocks the calling thread until the shell exits. Wanted output is read first, so a
			// shell that fills its stdout pipe is not left waiting for a reader.
			result = process.waitFor();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (os != null) {
					os.close();
				}

				if (successReader != null) {
					successReader.close();
				}

				if (errorReader != null) {
					errorReader.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

			if (process != null) {
				// Runs on every path once the process has started, including after exceptions.
				process.destroy();
			}
		}

		return new CommandResult(result, successMsg == null ? null : successMsg
				.toString(), errorMsg == null ? null : errorMsg.toString());
	}

	/**
	 * 判断ROOT权限是否可用
	 * 
	 * @return boolean 有ROOT权限返回true，否则返回false
	 */
	public static boolean isRootAvailable() {
		// Output is not collected; root counts as available only if the echo exits with code 0.
		return execCommand("echo root", true, false).exitCode == 0;
	}
}
