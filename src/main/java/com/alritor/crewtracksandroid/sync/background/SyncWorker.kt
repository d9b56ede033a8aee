/*
 * WorkManager coroutine worker for sync. It runs SyncWorkerJob on the IO dispatcher and hands back
 * the job's Result.
 */
package com.alritor.crewtracksandroid.sync.background

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters

import app.sync2.SyncWorkerJob

import com.alritor.crewtracksandroid.sync.SyncService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SyncWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    companion object {}

    override suspend fun doWork(): Result {
        if (SyncService.running) {
            // While SyncService marks its sync thread as running, the worker reports success at
            // once and skips SyncWorkerJob.
            return Result.success()
        }
        return withContext(Dispatchers.IO) {
            SyncWorkerJob(this@SyncWorker).run()
        }
    }
}
