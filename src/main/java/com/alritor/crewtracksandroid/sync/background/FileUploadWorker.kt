/*
 * WorkManager coroutine worker for file uploads. It runs FileUploadWorkerJob on the IO dispatcher
 * and returns that job's Result.
 */
package com.alritor.crewtracksandroid.sync.background

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters

import app.sync2.FileUploadWorkerJob

import com.alritor.crewtracksandroid.sync.SyncService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileUploadWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    companion object {}

    override suspend fun doWork(): Result {
        if (SyncService.running) {
            // While SyncService has a sync thread running, this reports success without doing any
            // work, so the two never run the upload side by side.
            return Result.success()
        }
        return withContext(Dispatchers.IO) {
            FileUploadWorkerJob(this@FileUploadWorker).run()
        }
    }
}
