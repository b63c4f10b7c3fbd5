/*
 * Every callback here has an empty body, so a subclass can override only the harvest events it
 * cares about and the rest do nothing.
 */
package com.tencent.qapmsdk.impl.http;

public class HarvestAdapter {
  public void onHarvestStart() {
  }

  public void onHarvest() {
  }

  public void onHarvestComplete() {
  }

  public void onHarvestError() {
  }

  public void onHarvestDisabled() {
  }

  public void onHarvestDisconnected() {
  }

  public void onHarvestConnected() {
  }

  public void onHarvestDeviceIdError() {
  }

  public void onHarvestSendFailed() {
  }

  public void onHarvestBefore() {
  }

  public void onHarvestStop() {
  }

  public void onHarvestFilter() {
  }

  public void onHarvestFinalize() {
  }

}
