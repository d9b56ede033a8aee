/*
 * Wraps one untyped delegate chosen by the constructor: a HashMap, a RippleState, a
 * MeasurementApp, an x_2 implementation, or null. Each group of methods casts the delegate to the
 * one type it needs, so only the methods matching the constructor used can run. The logging
 * methods build a message by feeding each argument to TextFormatter.appendArgument, which takes
 * and returns a position in the format string. They then append the rest of the format and hand
 * the text to the subclass's writeLog. Subclasses also supply getTemplate, create and the setup
 * and message hooks.
 */
package app.sdk.core

import graphics.ColorCopyUtils
import graphics.RippleDefaults

import app.measurement.EventHost
import app.measurement.SessionLogger
import app.measurement.PreferenceStore
import app.measurement.MeasurementOwner
import app.measurement.ReceiverRegistry
import app.measurement.MeasurementApp

import fields.NoteUserIdField

import android.content.Context
import android.graphics.Rect
import android.os.Bundle

import androidx.camera.core.impl.x_2
import androidx.camera.core.impl.M_2
import androidx.camera.core.impl.q0_2

import callbacks.PhotoCallback

import java.util.ArrayList
import java.util.HashMap

import mutable.MutableStateHolder

import text.TextFormatter

import drawing.DrawScope
import drawing.CanvasHolder
import app.telemetry.TaggedDelegate
import geometry.SizeUtils
import ripple.RippleState
import ripple.RippleUtils
import logs.LogSink
import logs.LogCategory
import models.ModelInstanceRegistry
import scopes.ExecutionScope
import requests.RequestMessage
import ads.AdSettings
import measurement.RequestConfig
import futures.ListenableFutureHandle

abstract class AbstractLogDelegate(var delegate: Any?) : EventHost, x_2,
    LogSink, NoteUserIdField {


    /**
     * Delegate is an empty HashMap, the form getOrCreate casts to.
     */
    constructor() : this(HashMap<Any, Any?>())
    /**
     * The Int is ignored and the delegate is null, so every method that casts the delegate throws
     * until it is reassigned.
     */
    constructor(i: Int) : this(null as Any?)

    /**
     * Delegate is a RippleState built from these values, the form drawRipple reads.
     */
    constructor(bounded: Boolean, state: MutableStateHolder<Integer>) : this(
        RippleState(bounded, state)
    )

    /**
     * The app goes through PhotoCallback.checkNotNull and then becomes the delegate read by the
     * MeasurementApp getters further down.
     */
    constructor(app: MeasurementApp) : this(
        app.also {
            PhotoCallback.checkNotNull(it) })


    /**
     * This and the other x_2 overrides (g, h, j, k, o, u) forward the call unchanged to the
     * delegate, which must implement x_2 or the cast throws.
     */
    override fun e(config: M_2) {
        (this.delegate as x_2).e(config)
    }

    /**
     * isLoggable is checked first, so no formatting work is done for a category that is filtered
     * out.
     */
    override fun logWithArgs(category: LogCategory, format: String, vararg args: Any?) {
        if (isLoggable(category)) {
            val builder = StringBuilder()
            var position = 0
            val length = args.size
            var index = 0
            while (index < length) {
                val obj = args[index]
                val next = index + 1
                // Each call receives the format position reached so far and returns the position
                // to continue from, so arguments are consumed strictly in order.
                position = TextFormatter.appendArgument(
                    position,
                    obj,
                    format,
                    builder
                )
                index = next
            }
            // The text after the last consumed position is appended as is; with no arguments,
            // position stays 0 and the whole format is written.
            builder.append(format.substring(position))

            writeLog(category, builder.toString())
        }
    }

    override fun g(): Rect {
        return (this.delegate as x_2).g()
    }

    override fun h(level: Int) {
        (this.delegate as x_2).h(level)
    }

    override fun j(sessionConfig: q0_2) {
        (this.delegate as x_2).j(sessionConfig)
    }

    override fun k(list: java.util.ArrayList<*>, i: Int, j: Int): ListenableFutureHandle {
        return (this.delegate as x_2).k(list, i, j)
    }

    /**
     * Same scheme as logWithArgs, unrolled for exactly two arguments; first must be applied before
     * second because the position carries over.
     */
    override fun logWithTwoArgs(category: LogCategory, format: String, first: Any?, second: Any?) {
        if (isLoggable(category)) {
            val builder = StringBuilder()
            var position = 0
            position = TextFormatter.appendArgument(position, first, format, builder)
            position = TextFormatter.appendArgument(position, second, format, builder)
            builder.append(format.substring(position))

            writeLog(category, builder.toString())
        }
    }

    override fun o(): M_2? {
        return (this.delegate as x_2).o()
    }

    override fun logValue(category: LogCategory, value: Any?) {
        if (isLoggable(category)) {
            // A null value reaches writeLog as null rather than the text "null".
            writeLog(category, value?.toString())
        }
    }

    /**
     * Single-argument form of the same scheme, using an early return instead of wrapping the body.
     */
    override fun logWithArg(category: LogCategory, format: String, arg: Any?) {
        if (!isLoggable(category)) {
            return
        }
        val builder = StringBuilder()
        var position = 0

        position = TextFormatter.appendArgument(position, arg, format, builder)
        builder.append(format.substring(position))

        writeLog(category, builder.toString())
    }

    abstract fun getTemplate(): String?

    fun putCompatTemplate(bundle: Bundle) {
        // Whatever the subclass returns is stored under this key, including null.
        bundle.putString("androidx.core.app.extra.COMPAT_TEMPLATE", getTemplate())
    }

    override fun u() {
        (this.delegate as x_2).u()
    }

    /**
     * Draws a circle in the given colour scaled by the ripple's current alpha. When the ripple is
     * bounded, the circle is clipped to the draw area.
     */
    fun drawRipple(drawScope: DrawScope, radius: Float, color: Long) {
        val rippleState = this.delegate as RippleState
        // A NaN radius means the radius is computed from the draw size and the bounded flag; any
        // other value is converted with toPx.
        val rippleRadius: Float = if (radius.isNaN()) RippleUtils.computeRadius(drawScope, rippleState.bounded, drawScope.getSize()) else drawScope.toPx(radius)
        val alpha = (rippleState.alphaState.current() as Number).toFloat()
        // Alpha comes from the state as a Number; zero or negative alpha draws nothing.
        if (alpha > 0.0f) {
            val rippleColor = ColorCopyUtils.copy_wmQWz5c(color, alpha)
            if (rippleState.bounded) {
                val width = SizeUtils.getWidth(drawScope.getSize())
                val height = SizeUtils.getHeight(drawScope.getSize())
                val clipOp = RippleDefaults.clipOp
                val drawContext = drawScope.getDrawContext()
                val savedSize = drawContext.getSize()
                // save is paired with the restore below, so the clip applies only to this circle.
                // The draw context's size is then set back to the value read before drawing.
                drawContext.getCanvas().save()
                // Clip the ripple to the bounds of the drawing area.
                ((drawContext.first as CanvasHolder) as TaggedDelegate).clipRect(
                    0.0f,
                    0.0f,
                    width,
                    height,
                    clipOp
                )
                drawScope.drawCircle_VaOC9Bg(rippleColor, rippleRadius)
                drawContext.getCanvas().restore()
                drawContext.setSize(savedSize)
            } else {
                drawScope.drawCircle_VaOC9Bg(rippleColor, rippleRadius)
            }
        }
    }

    /**
     * Returns the cached item for obj or creates and stores one, all under the map's lock, so
     * concurrent callers with the same key get one created item.
     */
    fun getOrCreate(obj: Any?): Any? {
        val itemsArray = this.delegate as HashMap<Any?, Any?>
        synchronized(itemsArray) {
            // containsKey rather than a null check means a stored null result is returned as is,
            // and create is not called again; a null key is also allowed.
            if (!itemsArray.containsKey(obj)) {
                val item = create(obj)
                itemsArray[obj] = item
                return item
            }
            return itemsArray[obj]
        }
    }


    override fun getContext(): Context? {
        // These getters require the MeasurementApp delegate from the matching constructor.
        return (this.delegate as MeasurementApp).context
    }

    override fun getAdSettings(): AdSettings {
        return (this.delegate as MeasurementApp).adSettings
    }

    override fun getRequestConfig(): RequestConfig {
        return (this.delegate as MeasurementApp).requestConfig
    }

    override fun getSessionState(): SessionLogger {
        val sessionLogger = (this.delegate as MeasurementApp).sessionLogger
        // The component passes MeasurementApp.ensureInitialized before being returned; the same
        // pattern guards the other component getters below.
        MeasurementApp.ensureInitialized(sessionLogger)
        return sessionLogger
    }

    fun getRequestHandler(): PreferenceStore {
        val store = (this.delegate as MeasurementApp).preferenceStore
        MeasurementApp.ensureCreated(store)
        return store
    }

    override fun getConnectionState(): MeasurementOwner {
        val owner = (this.delegate as MeasurementApp).measurementOwner
        MeasurementApp.ensureInitialized(owner)
        return owner
    }


    fun getResponseState(): ReceiverRegistry {
        val registry = (this.delegate as MeasurementApp).receiverRegistry
        MeasurementApp.ensureCreated(registry)
        return registry
    }

    fun checkNetworkThread(){
        val owner = (this.delegate as MeasurementApp).measurementOwner
        MeasurementApp.ensureInitialized(owner)
        // Throws IllegalStateException with this message when called from any thread other than
        // the owner's network thread.
        check(Thread.currentThread() == owner.networkThread) { "Call expected from network thread" }
    }

    fun rejectClientCall(){
        // Always throws; there is no path that returns.
        throw IllegalStateException("Unexpected call on client side")
    }

    fun closeConnection(){
        val owner = (this.delegate as MeasurementApp).measurementOwner
        MeasurementApp.ensureInitialized(owner)
        owner.closeConnection()
    }

    /**
     * Subclass hooks: setup and message handling for a registry, request handling, and the create
     * and writeLog steps used above.
     */
    abstract fun onSetup(registry: ModelInstanceRegistry)
    abstract fun handleMessage(registry: ModelInstanceRegistry, scope: ExecutionScope)
    abstract fun handleRequest(request: RequestMessage)
    abstract fun create(obj: Any?):Any?
    abstract fun writeLog(category: LogCategory, message: String?)
}
