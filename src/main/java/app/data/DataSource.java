/*
 * Declares the reads of device facts behind the info sections; most return a value or list at
 * once, while cell and network details arrive later through listeners.
 */
package app.data;

import java.util.List;

import androidx.core.util.Pair;
import app.model.AppInfo;
import app.model.BatteryInfo;
import app.model.CellInfo;
import app.model.ConnectionInfo;
import app.model.ProcessInfo;
import app.model.SystemInfo;
import app.model.MemoryStats;
import app.model.WifiNetwork;

/**
 * Device facts read by the info sections. The two register methods answer through the listener.
 */
public interface DataSource {
    List<Pair<String, String>> getKeyValues();

    List<AppInfo> getApps();

    BatteryInfo getBattery();

    SystemInfo getSystem();

    MemoryStats getMemory();

    List<ProcessInfo> getProcesses();

    List<WifiNetwork> getNetworks();

    /**
     * Cell data comes back through onCellInfo, one CellInfo per call, not as a return value.
     */
    void registerCellListener(CellListener listener);

    /**
     * Network data comes back as a whole list of ConnectionInfo per call.
     */
    void registerNetworkListener(NetworkListener listener);

    int getWifiState();

    ConnectionInfo getConnection();

    interface CellListener {
        void onCellInfo(CellInfo value);
    }

    interface NetworkListener {
        void onNetworks(List<ConnectionInfo> networks);
    }
}
