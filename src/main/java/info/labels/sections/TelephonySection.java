/*
 * Shows cellular details. `build` only registers this section as a cell listener with the data
 * source, and every `onCellInfo` call formats the reported value into labelled lines and delivers
 * them. The text can therefore arrive after `build` returns, and once per update.
 */
package info.labels.sections;

import app.data.DataSource;
import app.model.CellInfo;
import info.labels.ResourceStrings;

import static info.labels.ResourceStrings.TelephonyField.*;

public class TelephonySection extends BaseSection
        implements DataSource.CellListener {

    public TelephonySection(DataSource source, Callback callback,
                            ResourceStrings labels) {
        super(source, callback, labels);
    }

    /**
     * Returns the `No_CellularInfo_found` label straight away for a null report. Otherwise it
     * writes one line for each non-null field, in a fixed order that puts the operator before the
     * speed.
     */
    private String formatTelephony(CellInfo value) {
        StringBuilder out = new StringBuilder();

        if (value == null) {
            return label(No_CellularInfo_found);
        }

        String phoneType = value.getPhoneType();
        if (phoneType != null) {
            out.append(formatLine(PhoneType, phoneType));
        }

        String networkType = value.getNetworkType();
        if (networkType != null) {
            out.append(formatLine(NetworkType, networkType));
        }

        String carrierName = value.getCarrier();
        if (carrierName != null) {
            out.append(formatLine(Carrier, carrierName));
        }

        String netOperator = value.getNetOperator();
        if (netOperator != null) {
            out.append(formatLine(NetOperator, netOperator));
        }

        String netSpeed = value.getNetSpeed();
        if (netSpeed != null) {
            out.append(formatLine(NetSpeed, netSpeed));
        }

        String netStrength = value.getNetStrength();
        if (netStrength != null) {
            out.append(formatLine(NetStrength, netStrength));
        }

        Boolean isRoaming = value.getRoaming();
        if (isRoaming != null) {
            // Prints the Boolean as "true" or "false", without localization.
            out.append(formatLine(IsRoaming, isRoaming.toString()));
        }

        String countryCode = value.getCountryCode();
        if (countryCode != null) {
            out.append(formatLine(CountryCode, countryCode));
        }

        String phoneNumber = value.getPhoneNumber();
        if (phoneNumber != null) {
            out.append(formatLine(PhoneNumber, phoneNumber));
        }

        String netState = value.getNetState();
        if (netState != null) {
            out.append(formatLine(NetState, netState));
        }

        String simState = value.getSimState();
        if (simState != null) {
            out.append(formatLine(SimState, simState));
        }
        String result = out.toString();
        // Uses the same fallback when a report has every field null.
        if (result.trim().equals("")) {
            return label(No_CellularInfo_found);
        }
        return result;
    }

    @Override
    public void onCellInfo(CellInfo value) {
        String text = formatTelephony(value);
        callback.deliver(text);
    }

    @Override
    public void build() {
        source.registerCellListener(this);
    }
}
