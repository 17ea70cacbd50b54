package com.batch.android.webservice.listener.impl;

import static org.junit.Assert.assertEquals;

import com.batch.android.FailReason;
import com.batch.android.campaign.Campaign;
import com.batch.android.di.providers.ComponentProvider;
import com.batch.android.di.providers.StorageProvider;
import com.batch.android.di.providers.SyncScheduler;
import com.batch.android.dispatch.Dispatcher;
import com.batch.android.localcampaigns.event.LocalCampaignsUpdate;
import com.batch.android.query.response.DataSyncResponse;
import com.batch.android.query.response.LocalCampaignsSyncItem;
import com.batch.android.query.response.SyncItem;
import com.batch.android.query.response.SyncResponse;
import com.batch.android.query.response.SyncResponse.Status;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListenersTest {

  /** The sync left pending by the scheduler, as "TYPE delay". */
  private static String pending() {
    // Reads what the last scheduler call left pending, as its type and delay.
    SyncScheduler.PendingSync sync = SyncScheduler.getInstance().getPendingSync();
    return sync.type + " " + sync.delay;
  }

  /**
   * Resets the pending sync to RESEND -1 first, so each case sees only what its own response
   * scheduled.
   */
  private static String scheduledFor(Status status, Long retryDelay, long bumpDelay) {
    SyncScheduler.getInstance().scheduleResend(-1);
    new SyncResponseHandler().onResponse(new SyncResponse(status, retryDelay, bumpDelay));
    return pending();
  }

  @Test
  public void syncResponseStatusLeadsToItsSchedulerCall() {
    // OK schedules nothing, so the reset marker is still pending.
    assertEquals("RESEND -1", scheduledFor(Status.OK, null, 0));
    // RECHECK uses the retry delay, falls back to 15000 when it is null, and uses 0 when it is
    // negative.
    assertEquals("RECHECK 3000", scheduledFor(Status.RECHECK, 3000L, 0));
    assertEquals("RECHECK 15000", scheduledFor(Status.RECHECK, null, 0));
    assertEquals("RECHECK 0", scheduledFor(Status.RECHECK, -5L, 0));
    // RESEND uses the retry delay, or 0 when it is null.
    assertEquals("RESEND 2000", scheduledFor(Status.RESEND, 2000L, 0));
    assertEquals("RESEND 0", scheduledFor(Status.RESEND, null, 0));
    // BUMP uses the bump delay; with a bump delay of 0 it becomes a RECHECK after 15000.
    assertEquals("BUMP 7000", scheduledFor(Status.BUMP, null, 7000));
    assertEquals("RECHECK 15000", scheduledFor(Status.BUMP, null, 0));

    // A failed sync request schedules a RECHECK after 15000.
    new SyncResponseHandler().onFailure(FailReason.NETWORK_ERROR);
    assertEquals("RECHECK 15000", pending());
  }

  @Test
  public void dataResponseSchedulesDataSyncOrResend() {
    // A data response carries its token and expiry into the pending sync.
    new DataResponseHandler().onResponse(new DataSyncResponse("tok", 1234L));
    SyncScheduler.PendingSync sync = SyncScheduler.getInstance().getPendingSync();
    assertEquals("DATA_SYNC tok 1234", sync.type + " " + sync.token + " " + sync.expiry);

    // A failed data sync schedules a RESEND after 5000.
    new DataResponseHandler().onFailure(FailReason.NETWORK_ERROR);
    assertEquals("RESEND 5000", pending());
  }

  @Test
  public void refresherSavesEachItemsCampaignsThenDispatchesAnUpdate() {
    List<Campaign> first = Collections.singletonList(new Campaign());
    List<Campaign> second = Arrays.asList(new Campaign(), new Campaign());
    List<List<Campaign>> seenOnUpdate = new ArrayList<>();
    // Takes a snapshot of the stored campaigns at each update, which shows the save happened
    // before the dispatch.
    Dispatcher.Listener listener = event -> {
      if (event instanceof LocalCampaignsUpdate) {
        seenOnUpdate.add(StorageProvider.getLocalCampaignsStorage().getCampaigns());
      }
    };
    ComponentProvider.getDispatcher().register(listener);
    // Unregisters in finally, so a failure cannot leave the listener on the shared dispatcher for
    // later tests.
    try {
      LocalCampaignsRefresher.create().onSuccess(Arrays.<SyncItem>asList(
          new LocalCampaignsSyncItem(first), new LocalCampaignsSyncItem(second)));
    } finally {
      ComponentProvider.getDispatcher().unregister(listener);
    }
    // There is one update per item, each seen after that item's campaigns were stored.
    assertEquals(Arrays.asList(first, second), seenOnUpdate);
  }
}
