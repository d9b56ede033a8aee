/*
 * Bridges an InstantDocumentDownloader and a JWT to RxJava: subscribing starts the download, and
 * apply passes a download error to InternalInstantDocumentDescriptor.handleDownloadError.
 */
package com.pspdfkit.instant.internal.client;

import functional.Mapper;

import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

public final class DownloadDocumentSource implements FlowableOnSubscribe, Mapper {
    public final InstantDocumentDownloader downloader;
    public final InstantJwt jwt;

    public DownloadDocumentSource(InstantDocumentDownloader downloader, InstantJwt jwt) {
        this.downloader = downloader;
        this.jwt = jwt;
    }

    @Override
    public void subscribe(FlowableEmitter emitter) {
        // Each subscription calls runDownload again; while one download runs, later subscribers
        // get an error.
        this.downloader.runDownload(this.jwt, emitter);
    }

    @Override
    public Object apply(Object o) {
        // Assumes the mapped value is a Throwable; any other type throws ClassCastException.
        Throwable th = (Throwable) o;
        return InternalInstantDocumentDescriptor.handleDownloadError(this.downloader, this.jwt, th);
    }
}
