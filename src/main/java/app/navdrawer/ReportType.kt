package app.navdrawer

/** Which sign-off button the drawer shows for the selected schedule (none when null). */
enum class ReportType {
    /** Supervisor: the foreman submitted, review it. */
    Approve,
    /** Supervisor: not submitted yet, submit and approve. */
    SubmitAndApprove,
    /** Foreman: submit the day. */
    Submit,
    /** Nothing to sign: locked for this user. */
    Locked,
}
