/*
 * Receives a call's start, then either its success or its failure result.
 */
package com.tb.webservice.api;

import com.tb.webservice.base.BaseResultDTO;

/** Progress of one web-service call, reported on the main thread. */
public interface ITbWebListener {
    void onWSPreExecute();

    void onWSPostExecuteSuc(BaseResultDTO result);

    void onWSPostExecuteFail(BaseResultDTO result);
}
