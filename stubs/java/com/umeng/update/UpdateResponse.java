// Stand-in for the Umeng update SDK's answer (UpdateResponse): the new version's change log.
package com.umeng.update;

public class UpdateResponse {
    public String updateLog;

    public UpdateResponse(String updateLog) {
        this.updateLog = updateLog;
    }
}
