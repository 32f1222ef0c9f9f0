package com.mivilin.remotesupport.customer.ui.join

/**
 * An install referral that carries a company token for unattended registration.
 */
class CompanyTokenReferral(val companyToken: String) : Referral()
