// Stand-in for the Umeng update SDK's listener (UmengUpdateListener). Status 0: an update, 1: no
// update, 2: an update but no Wi-Fi, 3: time out.
package com.umeng.update;

public interface UmengUpdateListener {
    void onUpdateReturned(int updateStatus, UpdateResponse updateResponse);
}
