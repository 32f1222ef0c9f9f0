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

import java.util.List;

/**
 * Builds the list of chat commands from twelve command providers through
 * ChatCommandsModule.provideChatCommands.
 */
public final class ItemListProviderFactory implements i.b.e_2<List<ChatCommand>> {
	private final ChatCommandsModule module;

	private final k.a.a<GetDeviceInfoCommand> deviceInfoProvider;

	private final k.a.a<GetAvailableWifiCommand> availableWifiProvider;

	private final k.a.a<GetAccountsCommand> accountsProvider;

	private final k.a.a<GetBatteryStatsCommand> batteryStatsProvider;

	private final k.a.a<GetCpuInfoCommand> cpuInfoProvider;

	private final k.a.a<GetCellularInfoCommand> cellularInfoProvider;

	private final k.a.a<GetCurrentWifiCommand> currentWifiProvider;

	/**
	 * The field named itemProvider supplies the GetInstalledAppsCommand, which is passed eighth to
	 * provideChatCommands.
	 */
	private final k.a.a<GetInstalledAppsCommand> itemProvider;

	private final k.a.a<GetMemoryInfoCommand> memoryInfoProvider;

	private final k.a.a<GetRunningProcessesCommand> runningProcessesProvider;

	private final k.a.a<TopSnapshotCommand> topSnapshotProvider;

	private final k.a.a<ShortcutsCommand> shortcutsProvider;

	/**
	 * Twelve providers, one per command type; the constructor only stores them and invokes none.
	 */
	public ItemListProviderFactory(ChatCommandsModule module,
			k.a.a<GetDeviceInfoCommand> deviceInfoProvider,
			k.a.a<GetAvailableWifiCommand> availableWifiProvider,
			k.a.a<GetAccountsCommand> accountsProvider,
			k.a.a<GetBatteryStatsCommand> batteryStatsProvider,
			k.a.a<GetCpuInfoCommand> cpuInfoProvider,
			k.a.a<GetCellularInfoCommand> cellularInfoProvider,
			k.a.a<GetCurrentWifiCommand> currentWifiProvider,
			k.a.a<GetInstalledAppsCommand> itemProvider,
			k.a.a<GetMemoryInfoCommand> memoryInfoProvider,
			k.a.a<GetRunningProcessesCommand> runningProcessesProvider,
			k.a.a<TopSnapshotCommand> topSnapshotProvider,
			k.a.a<ShortcutsCommand> shortcutsProvider) {
		this.module = module;
		this.deviceInfoProvider = deviceInfoProvider;
		this.availableWifiProvider = availableWifiProvider;
		this.accountsProvider = accountsProvider;
		this.batteryStatsProvider = batteryStatsProvider;
		this.cpuInfoProvider = cpuInfoProvider;
		this.cellularInfoProvider = cellularInfoProvider;
		this.currentWifiProvider = currentWifiProvider;
		this.itemProvider = itemProvider;
		this.memoryInfoProvider = memoryInfoProvider;
		this.runningProcessesProvider = runningProcessesProvider;
		this.topSnapshotProvider = topSnapshotProvider;
		this.shortcutsProvider = shortcutsProvider;
	}

	/**
	 * Parameters follow the constructor's order. Every provider has a distinct type argument, so
	 * swapping two of them fails to compile rather than miswiring.
	 */
	public static ItemListProviderFactory create(ChatCommandsModule module,
			k.a.a<GetDeviceInfoCommand> deviceInfoProvider,
			k.a.a<GetAvailableWifiCommand> availableWifiProvider,
			k.a.a<GetAccountsCommand> accountsProvider,
			k.a.a<GetBatteryStatsCommand> batteryStatsProvider,
			k.a.a<GetCpuInfoCommand> cpuInfoProvider,
			k.a.a<GetCellularInfoCommand> cellularInfoProvider,
			k.a.a<GetCurrentWifiCommand> currentWifiProvider,
			k.a.a<GetInstalledAppsCommand> itemProvider,
			k.a.a<GetMemoryInfoCommand> memoryInfoProvider,
			k.a.a<GetRunningProcessesCommand> runningProcessesProvider,
			k.a.a<TopSnapshotCommand> topSnapshotProvider,
			k.a.a<ShortcutsCommand> shortcutsProvider) {
		return new ItemListProviderFactory(module, deviceInfoProvider, availableWifiProvider, accountsProvider, batteryStatsProvider, cpuInfoProvider, cellularInfoProvider, currentWifiProvider, itemProvider, memoryInfoProvider, runningProcessesProvider, topSnapshotProvider, shortcutsProvider);
	}

	/**
	 * The module decides which commands the list holds and in what order; this method adds no
	 * command and drops none.
	 */
	public static List<ChatCommand> provideItemList(ChatCommandsModule instance,
			GetDeviceInfoCommand deviceInfo, GetAvailableWifiCommand availableWifi,
			GetAccountsCommand accounts, GetBatteryStatsCommand batteryStats,
			GetCpuInfoCommand cpuInfo, GetCellularInfoCommand cellularInfo,
			GetCurrentWifiCommand currentWifi, GetInstalledAppsCommand item,
			GetMemoryInfoCommand memoryInfo,
			GetRunningProcessesCommand runningProcesses, TopSnapshotCommand topSnapshot,
			ShortcutsCommand shortcuts) {
		List<ChatCommand> list = instance.provideChatCommands(deviceInfo, availableWifi, accounts, batteryStats, cpuInfo, cellularInfo, currentWifi, item, memoryInfo, runningProcesses, topSnapshot, shortcuts);
		i.b.i_2.e(list);
		return list;
	}

	/**
	 * Every call obtains all twelve commands, in field order, before the list is built. Adding a
	 * command needs a new field, a constructor and create parameter, and an argument here.
	 */
	@Override public List<ChatCommand> a() {
		return provideItemList(module, deviceInfoProvider.a(), availableWifiProvider.a(), accountsProvider.a(), batteryStatsProvider.a(), cpuInfoProvider.a(), cellularInfoProvider.a(), currentWifiProvider.a(), itemProvider.a(), memoryInfoProvider.a(), runningProcessesProvider.a(), topSnapshotProvider.a(), shortcutsProvider.a());
	}
}
