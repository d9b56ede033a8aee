package app.production.support

/** One production row of the list (a job item of the schedule). */
typealias ProductionDatum = JobItemProductionData

/** The employee row whose efficiency icon was tapped. */
typealias EmployeeEfficiency = EmployeeProductionData
