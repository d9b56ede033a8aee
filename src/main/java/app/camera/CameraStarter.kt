package app.camera

import A.H_2
import A.K_2
import A.N_2
import A.P0_2
import A.R0_2
import A.S0_2
import A.b0_2
import A.q0_2
import A.r_2
import A.t0_2
import androidx.camera.core.impl.U_2
import androidx.camera.core.impl.V_2
import androidx.camera.core.impl.Y_2
import androidx.camera.core.impl.j0_2
import androidx.camera.core.impl.k0_2
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import reporting.ErrorReporter
import app.ui2.P3_2
import java.util.concurrent.Executors

class CameraStarter(
	cameraFuture: E.b_2<*>,
	val resolutionSelector: K.b_2,
	val rotation: Int,
	val lifecycleOwner: LifecycleOwner,
	val cameraSelector: r_2,
	val viewfinder: PreviewView,
) : Runnable {

	val cameraFuture: z7.h_2<*> = cameraFuture

	override fun run() {
		// Blocks until the provider future completes, so this must not run on a thread that future
		// depends on.
		val provider = cameraFuture.get() as M.g_2?
		CameraDriver.cameraProvider = provider

		val preview = q0_2().apply {
			a.n(Y_2.R, resolutionSelector)
			a.n(Y_2.H, rotation)
			a.n(Y_2.J, rotation)
		}
		// Preview settings are copied into an immutable config and checked before the use case is
		// built.
		val previewConfig = k0_2(j0_2.b(preview.a))
		Y_2.y(previewConfig)
		val previewUseCase = t0_2(previewConfig).apply {
			n = t0_2.t
			H(viewfinder.surfaceProvider)
		}

		val capture = b0_2().apply {
			a.n(Y_2.R, resolutionSelector)
			// Capture mode option set to 1 for the still capture use case.
			a.n(V_2.C, 1)
			a.n(Y_2.H, rotation)
		}
		CameraDriver.controller = capture.b()

		val cameraBuilder = R0_2().apply {
			a.add(previewUseCase)
			// The capture use case is added only when building it produced a controller.
			CameraDriver.controller?.let(a::add)
		}

		if (CameraDriver.useFaceDetection) {
			val analysisExecutor = Executors.newSingleThreadExecutor()
			val detectorOptions = H8.d_2(1, 1, 1, 1, false, 0.1f, null, null)

			val detectorFactory = D8.i.c().a(I8.d_2::class.java) as I8.d_2
			val detector = I8.a_2(
				detectorFactory.a.y(detectorOptions) as I8.i,
				detectorFactory.b,
				detectorOptions,
				null,
			)

			val analyzerUseCase = U_2(j0_2.b(K_2().apply {
				a.n(Y_2.R, resolutionSelector)
				a.n(Y_2.H, rotation)
			}.a))
			Y_2.y(analyzerUseCase)

			val monitor = N_2(analyzerUseCase).apply {
				// Install the face analyzer together with its executor
				val analyzer = H_2(detector, 6)
				// Analyzer, executor and active state are swapped under the use case locks so
				// frames never see a half-installed analyzer.
				synchronized(n) {
					val analyzerHolder = m
					val wrappedAnalyzer = H_2(analyzer, 0)
					synchronized(analyzerHolder.z0) {
						analyzerHolder.c = wrappedAnalyzer
						analyzerHolder.T = analysisExecutor
					}
					// The use case is activated only on the first analyzer install; later installs
					// just replace it.
					if (o == null) {
						c = P0_2.ACTIVE
						o()
					}
					o = analyzer
				}
			}
			CameraDriver.cameraSelector = monitor
			cameraBuilder.a.add(monitor)
		}

		// Existing bindings are cleared first so rebinding does not collide with use cases already
		// bound.
		CameraDriver.cameraProvider?.f()
		try {
			val boundProvider = CameraDriver.cameraProvider
			if (boundProvider != null) {
				// Assemble the use case group from the builder's lists
				val useCases = cameraBuilder.a
				// Binding requires at least one use case; an empty list fails here.
				P3_2.a("UseCase must not be empty.", !useCases.isEmpty())
				val effects = cameraBuilder.b
				val iterator = effects.iterator()
				// Any effect in the builder aborts binding with an exception, so effects must stay
				// empty.
				if (iterator.hasNext()) {
					a.a_2.z(iterator.next())
					throw NullPointerException()
				}
				val useCaseGroup = S0_2(0)
				useCaseGroup.a = useCases
				useCaseGroup.b = effects
				boundProvider.d(
					lifecycleOwner,
					cameraSelector,
					useCaseGroup,
				)
			}
		} catch (t: Exception) {
			// Bind failures are reported rather than thrown, leaving the camera unbound.
			ErrorReporter.reportException("CameraDriver", t)
		}
	}
}
