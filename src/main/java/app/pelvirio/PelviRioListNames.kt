package app.pelvirio

/** The signoff list page's names of its view model and of its job header data. */
typealias PelviRioListViewModel = PelviRioViewModel2
typealias PelviRioHeader = JobData
