/*
 * Supplies the helpers the technician's chat commands read the device through, and gathers the
 * twelve command objects into one list. DeviceInformationManager and ResourceStrings are built
 * from the Context. The commands arrive already built as arguments and are only collected here, so
 * adding a command means adding both a parameter and a list entry.
 */
package com.mivilin.remotesupport.customer.di.providers;

import android.content.Context;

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

import java.util.Arrays;
import java.util.List;

import info.device.DeviceInformationManager;
import info.labels.ResourceStrings;

/**
 * The technician's chat commands and what they read the device through.
 */
public class ChatCommandsModule {
    public DeviceInformationManager provideDeviceInformationManager(Context context) {
        // A new manager is built on each call.
        return new DeviceInformationManager(context);
    }

    public ResourceStrings provideResourceStrings(Context context) {
        // The Resources come from the Context passed in, so the strings follow that Context's
        // configuration, such as its locale.
        return new ResourceStrings(context.getResources());
    }

    public List<ChatCommand> provideChatCommands(GetDeviceInfoCommand deviceInfo,
            GetAvailableWifiCommand availableWifi, GetAccountsCommand accounts,
            GetBatteryStatsCommand batteryStats, GetCpuInfoCommand cpuInfo,
            GetCellularInfoCommand cellularInfo, GetCurrentWifiCommand currentWifi,
            GetInstalledAppsCommand installedApps, GetMemoryInfoCommand memoryInfo,
            GetRunningProcessesCommand runningProcesses, TopSnapshotCommand topSnapshot,
            ShortcutsCommand shortcuts) {
        // Arrays.asList gives a fixed-size list in argument order. Iterating it yields the
        // commands in this order. Elements can be replaced with set, but add or remove throws
        // UnsupportedOperationException.
        return Arrays.asList(deviceInfo, availableWifi, accounts, batteryStats, cpuInfo,
                cellularInfo, currentWifi, installedApps, memoryInfo, runningProcesses, topSnapshot,
                shortcuts);
    }
}
