/*
 * Parses the address list reply into a status and one ReceiverInfo per Addresses entry; hasData is
 * true only when at least one address was read.
 */
package unnamed;

import org.json.JSONArray;

import java.util.ArrayList;

public class AddressListResult {
    public StatusResult status;
    public boolean hasData;
    public ArrayList addresses = new ArrayList();

    public AddressListResult(JsonNode node) {
        status = new StatusResult(node.getValue("StatusInfo"));
        JSONArray list = node.optJSONArray("Addresses");
        for (int i = 0; list != null && i < list.length(); i++) {
            addresses.add(new ReceiverInfo(list.optJSONObject(i)));
        }
        hasData = addresses.size() > 0;
    }
}
