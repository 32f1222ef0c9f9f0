/*
 * Collects twelve chat command objects into the List<ChatCommand> binding. get reads each command
 * provider in a fixed sequence and passes the results, with the stored ChatCommandsModule, to the
 * static provideChatCommands. That method returns the module's list after a null check. The
 * factory keeps no list between calls, so every get calls the module again with whatever the
 * providers return at that moment.
 */
package com.mivilin.remotesupport.customer.di.providers;

import com.mivilin.remotesupport.customer.chatcommands.ChatCommand;
import com.mivilin.remotesupport.customer.chatcommands.GetAccountsCommand;
import com.mivilin.remotesupport.customer.chatcommands.GetAvailableWifiCommand;
import com.mivilin.remotesupport.customer.chatcommands.GetBatteryStatsCommand;
import com.mivilin.remotesupport.customer.chatcommands.GetCellularInfoCommand;
import com.mivilin.remotesupport.customer.chatcommands.GetCpuInfoCommand;
import com.mivilin.remotesupport.customer.chatcommands.GetCurrentWifiCommand;
import com.mivilin.remotesupport.customer.chatcommands.GetDeviceInfoCommand;
import com.mivilin.remotesupport.customer.chatcommands.GetInstalledAppsCommand;
import com.mivilin.remotesupport.customer.chatcommands.GetMemoryInfoCommand;
import com.mivilin.remotesupport.customer.chatcommands.GetRunningProcessesCommand;
import com.mivilin.remotesupport.customer.chatcommands.ShortcutsCommand;
import com.mivilin.remotesupport.customer.chatcommands.TopSnapshotCommand;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

/**
 * Builds the list of chat commands from twelve command providers through
 * ChatCommandsModule.provideChatCommands.
 */
public final class ProvideChatCommandsFactory implements Factory<List<ChatCommand>> {
	/**
	 * The module is set once in the constructor and passed as the instance to every
	 * provideChatCommands call made from get.
	 */
	private final ChatCommandsModule module;

	/**
	 * This provider is read first in get, and its command is the first argument after the module
	 * in provideChatCommands.
	 */
	private final Provider<GetDeviceInfoCommand> deviceInfoProvider;

	private final Provider<GetAvailableWifiCommand> availableWifiProvider;

	private final Provider<GetAccountsCommand> accountsProvider;

	/**
	 * Batteries come fourth in get's read order. Field order, get's argument order and the
	 * parameter order of provideChatCommands all line up position by position.
	 */
	private final Provider<GetBatteryStatsCommand> batteryStatsProvider;

	private final Provider<GetCpuInfoCommand> cpuInfoProvider;

	private final Provider<GetCellularInfoCommand> cellularInfoProvider;

	private final Provider<GetCurrentWifiCommand> currentWifiProvider;

	private final Provider<GetInstalledAppsCommand> installedAppsProvider;

	private final Provider<GetMemoryInfoCommand> memoryInfoProvider;

	private final Provider<GetRunningProcessesCommand> runningProcessesProvider;

	/**
	 * This provider is read eleventh in get, just before shortcutsProvider.
	 */
	private final Provider<TopSnapshotCommand> topSnapshotProvider;

	/**
	 * This provider is read last in get, and its command is the twelfth and final argument the
	 * module receives.
	 */
	private final Provider<ShortcutsCommand> shortcutsProvider;

	/**
	 * Twelve providers, one per command type; the constructor only stores them and invokes none.
	 */
	public ProvideChatCommandsFactory(ChatCommandsModule module,
			Provider<GetDeviceInfoCommand> deviceInfoProvider,
			Provider<GetAvailableWifiCommand> availableWifiProvider,
			Provider<GetAccountsCommand> accountsProvider,
			Provider<GetBatteryStatsCommand> batteryStatsProvider,
			Provider<GetCpuInfoCommand> cpuInfoProvider,
			Provider<GetCellularInfoCommand> cellularInfoProvider,
			Provider<GetCurrentWifiCommand> currentWifiProvider,
			Provider<GetInstalledAppsCommand> installedAppsProvider,
			Provider<GetMemoryInfoCommand> memoryInfoProvider,
			Provider<GetRunningProcessesCommand> runningProcessesProvider,
			Provider<TopSnapshotCommand> topSnapshotProvider,
			Provider<ShortcutsCommand> shortcutsProvider) {
		// None of these assignments reads another field, so their order does not matter. Only get
		// relies on all thirteen fields having been set.
		this.module = module;
		this.deviceInfoProvider = deviceInfoProvider;
		this.availableWifiProvider = availableWifiProvider;
		this.accountsProvider = accountsProvider;
		this.batteryStatsProvider = batteryStatsProvider;
		this.cpuInfoProvider = cpuInfoProvider;
		this.cellularInfoProvider = cellularInfoProvider;
		this.currentWifiProvider = currentWifiProvider;
		this.installedAppsProvider = installedAppsProvider;
		this.memoryInfoProvider = memoryInfoProvider;
		this.runningProcessesProvider = runningProcessesProvider;
		this.topSnapshotProvider = topSnapshotProvider;
		this.shortcutsProvider = shortcutsProvider;
	}

	/**
	 * Parameters follow the constructor's order. Every provider has a distinct type argument, so
	 * swapping two of them fails to compile rather than miswiring.
	 */
	public static ProvideChatCommandsFactory create(ChatCommandsModule module,
			Provider<GetDeviceInfoCommand> deviceInfoProvider,
			Provider<GetAvailableWifiCommand> availableWifiProvider,
			Provider<GetAccountsCommand> accountsProvider,
			Provider<GetBatteryStatsCommand> batteryStatsProvider,
			Provider<GetCpuInfoCommand> cpuInfoProvider,
			Provider<GetCellularInfoCommand> cellularInfoProvider,
			Provider<GetCurrentWifiCommand> currentWifiProvider,
			Provider<GetInstalledAppsCommand> installedAppsProvider,
			Provider<GetMemoryInfoCommand> memoryInfoProvider,
			Provider<GetRunningProcessesCommand> runningProcessesProvider,
			Provider<TopSnapshotCommand> topSnapshotProvider,
			Provider<ShortcutsCommand> shortcutsProvider) {
		// Each call builds a new factory and nothing is cached, so two create calls with the same
		// providers give two independent factories.
		return new ProvideChatCommandsFactory(module, deviceInfoProvider, availableWifiProvider, accountsProvider, batteryStatsProvider, cpuInfoProvider, cellularInfoProvider, currentWifiProvider, installedAppsProvider, memoryInfoProvider, runningProcessesProvider, topSnapshotProvider, shortcutsProvider);
	}

	/**
	 * The module decides which commands the list holds and in what order; this method adds no
	 * command and drops none.
	 */
	public static List<ChatCommand> provideChatCommands(ChatCommandsModule instance,
			GetDeviceInfoCommand deviceInfo, GetAvailableWifiCommand availableWifi,
			GetAccountsCommand accounts, GetBatteryStatsCommand batteryStats,
			GetCpuInfoCommand cpuInfo, GetCellularInfoCommand cellularInfo,
			GetCurrentWifiCommand currentWifi, GetInstalledAppsCommand installedApps,
			GetMemoryInfoCommand memoryInfo,
			GetRunningProcessesCommand runningProcesses, TopSnapshotCommand topSnapshot,
			ShortcutsCommand shortcuts) {
		// The twelve commands reach the module in the same positional order get reads them, with
		// no null check on any of them. Only the returned list is checked, and a null list throws
		// NullPointerException.
		return Preconditions.checkNotNull(instance.provideChatCommands(deviceInfo, availableWifi, accounts, batteryStats, cpuInfo, cellularInfo, currentWifi, installedApps, memoryInfo, runningProcesses, topSnapshot, shortcuts));
	}

	/**
	 * Every call obtains all twelve commands, in field order, before the list is built. Adding a
	 * command needs a new field, a constructor and create parameter, and an argument here.
	 */
	@Override public List<ChatCommand> get() {
		// Java evaluates these arguments left to right before the call. If any provider throws,
		// the providers after it are not queried and the module is never called. Otherwise one get
		// makes twelve provider reads and one module call.
		return provideChatCommands(module, deviceInfoProvider.get(), availableWifiProvider.get(), accountsProvider.get(), batteryStatsProvider.get(), cpuInfoProvider.get(), cellularInfoProvider.get(), currentWifiProvider.get(), installedAppsProvider.get(), memoryInfoProvider.get(), runningProcessesProvider.get(), topSnapshotProvider.get(), shortcutsProvider.get());
	}
}
