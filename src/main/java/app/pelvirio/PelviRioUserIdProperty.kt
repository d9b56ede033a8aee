package app.pelvirio

import com.alritor.crewtracksandroid.models.PelviRio
import kotlin.reflect.KMutableProperty1

/**
 * Reference to PelviRio.user_id, used to narrow signoffs to one user.
 */
val PelviRioUserIdProperty: KMutableProperty1<PelviRio, Int> = PelviRio::user_id
