package belvidor.realtime.apps.tranmgr;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import belvidor.realtime.apps.tranmgr.tranprofile.TranProxyFieldRetriever;
import belvidor.realtime.apps.tranmgr.tranprofile.TransactionData;
import belvidor.realtime.apps.tranmgr.tranprofile.plugin.TranProxyFieldMatcher;
import belvidor.realtime.sdk.card.CardResult;
import belvidor.realtime.sdk.card.CardScheme;
import belvidor.realtime.sdk.card.Network;
import belvidor.realtime.sdk.card.NetworkProgram;
import belvidor.realtime.sdk.card.PricingGroup;
import belvidor.realtime.sdk.card.PricingGroupRule;
import belvidor.realtime.sdk.card.TotalsGroup;
import belvidor.realtime.sdk.currency.Currency;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.message.bitmap.Iso8583;
import belvidor.realtime.sdk.message.bitmap.XFieldUnableToConstruct;
import belvidor.realtime.sdk.rules.AFieldMatcherPlugin;
import belvidor.realtime.sdk.rules.MatchResult;
import belvidor.realtime.sdk.rules.Profile;
import belvidor.realtime.sdk.rules.ProfileFilter;
import belvidor.realtime.sdk.rules.ProfileFilterRule;
import belvidor.realtime.sdk.rules.xml.FieldMatchParams;
import belvidor.realtime.sdk.util.CaselessHashtable;

/**
 *
 * Provides access to routing data
 */
public class RouteProvider {

    private CaselessHashtable routing_group_priorities;

    private RoutesPerTotalsGroups routes_by_totals_group;
    
    private RoutesPerSourceInstitutions routes_by_institution;

    private RoutesPerDCCProviders routes_by_dcc_providers;
    
    /**
     * Routes by tran profile.
     */
    private RoutesPerTranProfiles routes_by_tran_profiles;
    
    private RoutesPerSinkInstitutions routes_to_source_node;
    
    private CaselessHashtable tran_groups;

    /**
     * Refreshes all routing data. 
     * Existing data continues to be useable during the refresh operation.
     * 
     * @throws SQLException
     * @throws XTmRouteConfigError
     */
    public void load() throws SQLException, XTmRouteConfigError {
        // Each table is replaced by a fresh instance once it has loaded. Lookups running during a
        // refresh keep using the previous instances, but they can briefly see a mix of old and new
        // tables. If a refresh throws, the tables already replaced stay new and the rest stay old.
        routes_by_institution = RoutesPerSourceInstitutions.refresh();
        routes_by_totals_group = RoutesPerTotalsGroups.refresh();
        routes_by_dcc_providers = RoutesPerDCCProviders.refresh();
        routes_by_tran_profiles = RoutesPerTranProfiles.refresh();
        routes_to_source_node = RoutesPerSinkInstitutions.refresh();
        internalLoad();
    }
    
    /**
     * Same as load(), but the tables are built against the supplied sink node and sink node group
     * configuration instead of loading it again.
     */
    void load(SinkNodeManager.ConfigData sink_node_mgr, 
            SinkNodeGroupManager.ConfigData sink_node_grp_mgr) 
                    throws SQLException, XTmRouteConfigError {
        routes_by_institution = RoutesPerSourceInstitutions.refresh(sink_node_mgr, sink_node_grp_mgr);
        routes_by_totals_group = RoutesPerTotalsGroups.refresh(sink_node_mgr, sink_node_grp_mgr);
        routes_by_dcc_providers = RoutesPerDCCProviders.refresh(sink_node_mgr, sink_node_grp_mgr);
        routes_by_tran_profiles = RoutesPerTranProfiles.refresh(sink_node_mgr, sink_node_grp_mgr);
        routes_to_source_node = RoutesPerSinkInstitutions.refresh(sink_node_mgr, sink_node_grp_mgr);
        internalLoad();
    }

    /**
     * Routing group priorities and transaction groups are refreshed last, after the route tables.
     */
    private void internalLoad() throws SQLException {
        routing_group_priorities = RoutingGroupPriorities.refresh();
        tran_groups = TransactionGroup.refresh();
    }    
    
    RoutePerSinkInstitution getRoutePerSinkInstitution(RouteTranProxy route_tran_proxy) {
        // Both the source node name and the receiving institution are needed to build the key; if
        // either is missing there is no lookup.
        if (route_tran_proxy.getSourceNodeName() == null || route_tran_proxy.getReceivingInstId() == null) {
            return null;
        } else {
            String key = RoutesPerSinkInstitutions.getKey(
                    route_tran_proxy.getSourceNodeName(), 
                    route_tran_proxy.getReceivingInstId());
            return routes_to_source_node.getRoute(key);
        }
    }

    /**
     * <p>
     * Collects the route candidates for routing by card, evaluating the transaction groups that contain the
     * transaction code, specific groups before generic ones.
     * @param route_tran_proxy
     * @return the list of route candidates found for the transaction.
     * @throws Exception
     */
    public List<RouteCandidate> getRouteQueryCandidates(RouteTranProxy route_tran_proxy) throws Exception {
        //get a list of the transaction groups to evaluate
        TransactionGroup[] tran_groups = getTranGroups(route_tran_proxy.getTranType(), route_tran_proxy.getExtendedTranType());
        
        //get all the card route candidates
        List<RouteCandidate> route_candidates = getRoutePerSourceCardCandidates(route_tran_proxy, tran_groups);
        
        return route_candidates;
    }
    
    /**
     * Evaluates the cardholder PAN, and returns route selected using route candidates provided.
     * 
     * @param route_tran_proxy
     * @param candidate_routes
     * @return
     * @throws Exception
     */
    RouteCandidate getRoutePerSourceCard(RouteTranProxy route_tran_proxy, List<RouteCandidate> candidate_routes) 
    throws Exception {
        // This handler always throws. It is only used when candidate comparison fails and the
        // failure decided the outcome.
        NoRouteExceptionHandler exception_handler = new MostSpecificRoutingErrorHandler(route_tran_proxy);
        RouteCandidate best_candidate;
        // With no candidates, null is returned and the caller must handle the absence of a route.
        if ((candidate_routes == null) || (candidate_routes.size() == 0)) {
            best_candidate = null;
        } else if (candidate_routes.size() == 1) {
            best_candidate = candidate_routes.get(0);
            
            if (RoutingLog.shouldLog()) {
                //null to indicate that there were no alternative route candidates
                RoutingLog.logBestRouteCandidateSelected(route_tran_proxy, best_candidate, null);
            }
        } else {
            best_candidate = getBestRoutePerSourceCardCandidate(route_tran_proxy, candidate_routes, exception_handler);
        }
        return best_candidate;
    }


    /**
     * 
     * @param route_tran_proxy
     * @param tran_groups
     * @return
     * @throws Exception
     */
    List<RouteCandidate> getRoutePerSourceCardCandidates(RouteTranProxy route_tran_proxy, 
            TransactionGroup[] tran_groups) throws Exception {
        List<RouteCandidate> route_candidates = new LinkedList<RouteCandidate>();
        
        // A single routing group is evaluated here. A null routing group yields an entry of null,
        // so both passes then look up the wildcard key.
        String[] routing_group_names = {route_tran_proxy.getRoutingGroup()};
        CardScheme[] card_schemes = route_tran_proxy.getCardResult().getCardSchemes();
      
        
        boolean matched_routing_group = false;
        // The loop runs one pass beyond the configured routing groups. On that extra pass
        // routing_group_name stays null, so routes keyed with no routing group ("[ALL]") are
        // looked up too. In most-specific mode that wildcard pass is skipped once any route
        // matched a named routing group.
        for (int routing_group_index = 0; routing_group_index <= routing_group_names.length; routing_group_index++) {
            //get the routing group
            String routing_group_name = null;
            if (routing_group_index == routing_group_names.length) {
                if (SystemProperties.shouldPbrChooseMostSpecific() && matched_routing_group) {
                    break;
                }
            } else {
                routing_group_name = routing_group_names[routing_group_index];
            }
            
            
            String routing_group_display_name = routing_group_name != null? routing_group_name : "[ALL]";
            
            for (int card_scheme_index = 0; card_scheme_index < card_schemes.length; card_scheme_index++) {
                CardScheme card_scheme = card_schemes[card_scheme_index];
                String  card_product_name = card_scheme.getCardProductName();
                
                //check whether to apply least cost routing and whether it can be applied
                boolean should_apply_least_cost_routing = shouldApplyLeastCostRouting(route_tran_proxy, card_scheme);
                // This does not depend on the card scheme, but it is evaluated per scheme next to
                // shouldApplyLeastCostRouting so that both flags are available together.
                boolean can_apply_least_cost_routing = canApplyLeastCostRouting(route_tran_proxy);
                
                String routing_type = RouteManager.ERoutingType.CARD_TRAN.getValue();
                
                //get the totals groups to evaluate
                if (should_apply_least_cost_routing) {
                    // routing_type is reset on every card scheme, so a transaction can yield ALCR
                    // candidates from one scheme and CARD_TRAN candidates from another.
                    routing_type = RouteManager.ERoutingType.ALCR.getValue();
                    if (!can_apply_least_cost_routing) {
                        if (RoutingLog.shouldLog()) {
                            RoutingLog.log(
                                    route_tran_proxy, 
                                    routing_type, 
                                    "Transaction cannot be routed using ALCR via routing group '%s' using card product '%s'", //summary 
                                    "Transaction Manager is configured to apply Advanced Least Cost Routing for this transaction, "
                                        + "but Advanced Least Cost Routing to is not possible for this transaction.", // detail
                                    new Object[] {routing_group_display_name, card_product_name});
                        }
                    }
                } else {
                    routing_type = RouteManager.ERoutingType.CARD_TRAN.getValue();
                }
                
                // A TreeMap keyed by account type, so totals groups are evaluated in ascending key
                // order, for example "00" before "30". The original and the converted account type
                // therefore need not come in the same order for every transaction.
                Map<String, TotalsGroup> totals_groups = new TreeMap<String, TotalsGroup>();
                
                //add the tran totals group for the transaction
                TotalsGroup tran_totals_group = card_scheme.getTotalsGroup(route_tran_proxy.getAccountType());
                if (tran_totals_group != null) {
                    totals_groups.put(route_tran_proxy.getAccountType(), tran_totals_group);
                }
                
                //add any totals groups for converted transactions
                if (should_apply_least_cost_routing && can_apply_least_cost_routing) {
                    String converted_account_type = null;
                    TotalsGroup converted_totals_group = null;
                    // A transaction affecting the debit account is also tried under account type
                    // "30", and one affecting the credit account under "00". This is only done
                    // when least cost routing both should and can apply. If the card scheme has no
                    // totals group for that type, nothing is added.
                    if (route_tran_proxy.affectsDebitAccount()) {
                        converted_account_type = "30";
                        converted_totals_group = card_scheme.getTotalsGroup(converted_account_type);
                    } else if (route_tran_proxy.affectsCreditAccount()) {
                        converted_account_type = "00";
                        converted_totals_group = card_scheme.getTotalsGroup(converted_account_type);
                    }
                    if (converted_totals_group != null) {
                        totals_groups.put(converted_account_type, converted_totals_group);
                    }
                }
                
                //check that we have at least one totals group
                if (totals_groups.isEmpty()) {
                    // Neither the transaction's own account type nor a converted one maps to a
                    // totals group for this card scheme, so the scheme contributes no candidates.
                    continue;
                }
                
                //evaluate eligible totals groups
                for (String account_type : totals_groups.keySet()) {
                    // True for the extra account type added for least cost routing conversion.
                    // Logging of excluded networks is suppressed for it so that each network is
                    // reported once, under the transaction's own account type.
                    boolean is_converted_account_type = !account_type.equals(route_tran_proxy.getAccountType());
                    
                    boolean matched_transaction_group = false;
                    boolean processed_generic_tran_group = false;
                    
                    //iterate across each transaction group
                    for (int tran_group_index = 0; tran_group_index <= tran_groups.length; tran_group_index++) {
                        TransactionGroup tran_group = null;
                        String tran_group_name = null;
                        if (tran_group_index == tran_groups.length) {
                            if (SystemProperties.shouldPbrChooseMostSpecific() && matched_transaction_group) {
                                break;
                            }
                        } else {
                            tran_group = tran_groups[tran_group_index];
                            tran_group_name = tran_group.getName();
                        }
                        
                        String ext_tran_type = route_tran_proxy.getExtendedTranType();
                        String matched_extended_tran_type = "NIL";
                        
                        if (ext_tran_type == null) {
                            ext_tran_type = "NONE";
                        }
                        
                        //check for transaction code match
                        if (tran_group != null) {
                            if (!tran_group.contains(route_tran_proxy.getTranType(), ext_tran_type)) {
                                // In most-specific mode, the first transaction group that does not
                                // contain the transaction code ends the scan if a route has
                                // already been matched. Otherwise it is remembered, so later
                                // non-containing groups no longer trigger this check.
                                if (SystemProperties.shouldPbrChooseMostSpecific() && !processed_generic_tran_group) {
                                    // Groups are visited in array order, so which group ends the
                                    // scan depends on how tran_groups was ordered by the caller.
                                    if (matched_transaction_group) {
                                        break;
                                    }
                                    processed_generic_tran_group = true;
                                }
                            } else {
                                // Only a group that actually contains the code records the
                                // extended tran type on the candidate. Otherwise "NIL" is kept,
                                // including on the null-group pass.
                                matched_extended_tran_type = ext_tran_type;
                            }
                        }
                        
                        Route route = routes_by_totals_group.getRoute(
                                RoutesPerTotalsGroups.getKey(
                                        routing_group_name, 
                                        totals_groups.get(account_type).getTotalsGroupName(), 
                                        tran_group_name));
                        
                        if (route != null) {
                            //found a match
                            matched_routing_group = true;
                            matched_transaction_group = true;
                            
                            //get the priority of this route per bin list supplier
                            int priority = getRoutingGroupPriority(route_tran_proxy.getRoutingGroup(), card_scheme.getBinListSupplier());
                            
                            //check whether we have to apply LCR
                            if (should_apply_least_cost_routing) {
                                // When least cost routing should apply but cannot, a matched route
                                // adds no candidate at all. It does still set the matched flags,
                                // which can end the routing group and transaction group scans
                                // early in most-specific mode.
                                if (can_apply_least_cost_routing) {
                                    PricingGroup pricing_group = route_tran_proxy.getPricingGroup();
                                    //get the card scheme's network programs
                                    Collection<NetworkProgram> bin_network_programs = card_scheme.getBinNetworkPrograms();
                                    
                                    //for each network program in the card product's BIN range...
                                    for (NetworkProgram network_program : bin_network_programs) {
                                        // check whether the transaction exceeds the maximum cashback amount for 
                                        // this network program
                                        if (!network_program.isValidForCashBackAmount(getCashBackAmount(route_tran_proxy))) {
                                            if (RoutingLog.shouldLog() && !is_converted_account_type) {
                                                RoutingLog.log(
                                                        route_tran_proxy, 
                                                        routing_type, 
                                                        "Excluding a route candidate for network '%1$s' via routing group '%3$s' using card product '%4$s'", //summary
                                                        "Excluding network '%1$s [%2$s]' because the transaction exceeds the maximum cashback amount "
                                                            + "configured. The maximum cash back amount configured for this network is %5$s.", // detail
                                                            new Object[] {
                                                            network_program.getNetwork(),
                                                            network_program,
                                                            routing_group_display_name, 
                                                            card_product_name,
                                                            network_program.getMaxCashBackAmount()
                                                });
                                            }
                                            // A network program whose cashback limit is exceeded
                                            // is dropped, but the other programs on the same BIN
                                            // are still tried.
                                            continue;//skip to the next network program
                                        }
                                        
                                        //get the pricing group rule for this network program
                                        PricingGroupRule pricing_group_rule = pricing_group.getPricingGroupRule(
                                                network_program.getNetwork().getId(), 
                                                network_program.getId(), 
                                                route_tran_proxy.getMerchantType(), 
                                                route_tran_proxy.getPanEntryMode());
                                        
                                        //check that we found a matching rule
                                        if (pricing_group_rule == null) {//if none was found, check the next network program
                                            if (RoutingLog.shouldLog() && !is_converted_account_type) {
                                                RoutingLog.log(
                                                        route_tran_proxy, 
                                                        routing_type, 
                                                        "Excluding a route candidate for network '%1$s' via routing group '%3$s' using card product '%4$s'", //summary
                                                        "Excluding network '%1$s [%2$s]' because a pricing group rule could not be found for this network.", //detail
                                                        new Object[] {
                                                            network_program.getNetwork(),
                                                            network_program,
                                                            routing_group_display_name, 
                                                            card_product_name
                                                        });
                                            }
                                            continue;
                                        }
                                        
                                        //check whether a conversion is required
                                        EConversionDecision conversion_decision = EConversionDecision.NO_CONVERSION_REQUIRED;            
                                        
                                        //set the conversion type to either signature credit to PIN-less debit or debit to signature credit
                                        EConversionType conversion_type = EConversionType.NO_CONVERSION;
                                        
                                        conversion_decision = determineRequiredConversion(
                                            route_tran_proxy, 
                                            pricing_group, 
                                            pricing_group_rule,
                                            card_scheme,
                                            is_converted_account_type);
                                        
                                        // Only the three decisions that allow routing produce a
                                        // candidate. Every other decision skips this network
                                        // program. The continue statements inside the switch apply
                                        // to the enclosing for loop, not to the switch.
                                        switch (conversion_decision) {
                                            case CONVERSION_CREDIT_TO_DEBIT:
                                                conversion_type = EConversionType.SIGNATURE_CREDIT_TO_PINLESS_DEBIT;
                                                break;
                                            case CONVERSION_DEBIT_TO_CREDIT:
                                                conversion_type = EConversionType.DEBIT_TO_SIGNATURE_CREDIT;
                                                break;
                                            case NO_CONVERSION_REQUIRED:
                                                conversion_type = EConversionType.NO_CONVERSION;
                                                break;
                                            // A network type that does not fit the account type is
                                            // expected for every credit/debit mismatch, so it is
                                            // skipped silently rather than logged.
                                            case NETWORK_TYPE_AND_ACCOUNT_TYPE_COMBINATION_INVALID:
                                                //skipped without logging
                                                continue;
                                            default:
                                                //check whether to log the fact that a network has been excluded and if so log it
                                                RoutingLog.logExcludedNetworkNoConversion(
                                                        route_tran_proxy, 
                                                        routing_type, 
                                                        conversion_decision, 
                                                        network_program, 
                                                        pricing_group, 
                                                        card_scheme, 
                                                        routing_group_display_name);
                                                
                                                // This assignment has no effect, because the
                                                // continue that follows discards the candidate.
                                                conversion_type = EConversionType.NO_CONVERSION;
                                                continue;//skip to the next network program
                                        }
                
                                        //calculate the pricing group rule's fee for this transaction
                                        double network_fee = pricing_group_rule.calculateFee(
                                                getRequestedAmount(route_tran_proxy), 
                                                getCashBackAmount(route_tran_proxy));
                                        //add the route candidate to our array of potential routes
                                        RouteCandidate route_candidate = new RouteCandidate(
                                                route,
                                                card_scheme, 
                                                totals_groups.get(account_type), 
                                                tran_group, 
                                                matched_extended_tran_type, 
                                                priority, 
                                                network_program,
                                                network_fee,
                                                pricing_group);
                                        
                                        //set the conversion type on the route candidate
                                        route_candidate.setConversionType(conversion_type);
                                        
                                        //set the routing type on the route candidate
                                        route_candidate.setRoutingType(routing_type);
                                        
                                        RoutingLog.logIncludedNetwork(
                                                route_tran_proxy, 
                                                routing_type, 
                                                conversion_decision, 
                                                network_program, 
                                                routing_group_display_name, 
                                                card_product_name);
                                        
                                        route_candidates.add(route_candidate);
                                    }//end of iterating across available network programs
                                }
                            //if we don't have to apply LCR
                            } else {
                                if (RoutingLog.shouldLog()) {
                                    RoutingLog.log(
                                            route_tran_proxy, 
                                            routing_type, 
                                            "Including a route candidate via routing group '%s' using card product '%s'", //summary
                                            "Transaction Manager is not configured to apply Advanced Least Cost Routing "
                                                + "for this transaction. Priority Based Routing will be applied.", //detail
                                            new Object[] {
                                                routing_group_display_name, 
                                                card_product_name});
                                }
                                
                                //add the route candidate to our array of potential routes
                                RouteCandidate route_candidate = new RouteCandidate(route, card_scheme, totals_groups.get(account_type), tran_group, matched_extended_tran_type, priority);
                                
                                //set the routing type on the route candidate
                                route_candidate.setRoutingType(routing_type);
                                
                                route_candidates.add(route_candidate);
                            }
                        }
                    }
                }
            }
        }
        
        return route_candidates;
    }
    
    /**
     * Checks if it is possible to use least cost routing for this transaction.
     *  This will NOT determine whether the PricingGroup allows LCR!
     * @return
     */
    
    static boolean canApplyLeastCostRouting(RouteTranProxy route_tran_proxy) {
        /** check that it is a message type that it is possible to use LCR for */
        Integer msg_class = route_tran_proxy.getMsgClass();

        // These message classes are never eligible for least cost routing, and neither is a
        // transaction without a message class.
        if ((msg_class == null) ||
            msg_class.intValue() == 1 || 
            msg_class.intValue() == 3 || 
            msg_class.intValue() == 5 || 
            msg_class.intValue() == 6 || 
            msg_class.intValue() == 8) {
            return false;
        }
        
        /** if this is an inquiry, transfer, or administration transaction return false */
        String tran_type = route_tran_proxy.getTranType();
        if (Iso8583.TranType.isInquiry(tran_type) ||
            Iso8583.TranType.isTransfer(tran_type) ||
            Iso8583.TranType.isAdministration(tran_type)) {
            return false;
        }
        
        /** check that the transaction carries the pricing group currency */
        if (!route_tran_proxy.hasPricingGroupCurrency()) {
            return false;
        }

        /** check that the requested amount is available */
        if (getRequestedAmount(route_tran_proxy) == Double.MIN_VALUE) {
            return false;
        }
          
        /** Least cost routing  can be performed for this cardholder - return true */
        return true;
    }        
        
    /**
     * Checks if the PricingGroup of this transaction allows LCR on this transactions card scheme.
     * @param card_scheme
     * @return boolean indicating whether LCR should be performed if possible.
     * @throws XTmCurrencyNotFoundInTran
     */
    static boolean shouldApplyLeastCostRouting(RouteTranProxy route_tran_proxy, CardScheme card_scheme) throws XTmCurrencyNotFoundInTran {
        
        // Without a pricing group there are no pricing rules to compare network fees against.
        if (route_tran_proxy.getPricingGroup() == null) {
            return false;
        }

        /** check that there are network programs to choose between */
        if (card_scheme.getBinNetworkPrograms() == null || card_scheme.getBinNetworkPrograms().isEmpty()) {
            return false;
        }
        
        /** the cardholder has network programs and is route candidate, so all tests passed - return true */
        return true;
    }

    /**
     * Determines what conversion, if any, is required.
     *       
     * @param route_tran_proxy
     * @param pricing_group
     * @param pricing_group_rule
     * @param card_scheme
     * @param is_converted_account_type
     * @return
     * @throws XFieldUnableToConstruct 
     */
    static EConversionDecision determineRequiredConversion(RouteTranProxy route_tran_proxy, PricingGroup pricing_group, 
                                                           PricingGroupRule pricing_group_rule, 
                                                           CardScheme card_scheme, boolean is_converted_account_type) 
                                                                   throws XTmCurrencyNotFoundInTran, XFieldUnableToConstruct {
        // The network comes from the pricing group rule, not from the network program being
        // evaluated.
        Network network = pricing_group_rule.getNetwork();
        double requestedAmount = getRequestedAmount(route_tran_proxy);
        
        // A credit network with a debit account type, or a debit network with a credit account
        // type, is only valid on the converted account type pass. The same mismatch on the
        // transaction's own account type is rejected. Conversely, a converted account type that
        // needs no conversion is also rejected at the end of this method.
        if (network.isCredit() &&
            route_tran_proxy.isDebitAccountType()) {
            //if this wasn't a converted transaction the network type and account type combination is invalid
            if (!is_converted_account_type) return EConversionDecision.NETWORK_TYPE_AND_ACCOUNT_TYPE_COMBINATION_INVALID;
            //we're converting a signature debit to a credit
            //only goods and services transactions can be converted
            if (!"00".equals(route_tran_proxy.getTranType())) {
                return EConversionDecision.NO_CONVERSION_NOT_GOODS_AND_SERVICES;
            }
            //check that the amount is valid for amount constraints on the pricing group
            if (!pricing_group.isValidForCreditConversion(requestedAmount)) {
                return EConversionDecision.NO_CONVERSION_EXCEEDS_PRICING_GROUP_MAX_CREDIT_AMOUNT;
            }
            //else allow the conversion and return 
            return EConversionDecision.CONVERSION_DEBIT_TO_CREDIT;
        } else if (network.isDebit() &&
            route_tran_proxy.isCreditAccountType()) {
            //if this wasn't a converted transaction the network type and account type combination is invalid
            if (!is_converted_account_type) return EConversionDecision.NETWORK_TYPE_AND_ACCOUNT_TYPE_COMBINATION_INVALID;
            //we're converting a signature credit to a PIN-less debit
            //only goods and services transactions can be converted
            if (!"00".equals(route_tran_proxy.getTranType())) {
                return EConversionDecision.NO_CONVERSION_NOT_GOODS_AND_SERVICES;
            }
            //does the cardholder's BIN support PIN-less transactions
            if (!card_scheme.binSupportsPinlessTrans()) {
                return EConversionDecision.NO_CONVERSION_BIN_DOES_NOT_SUPPORT_PINLESS_DEBIT;
            }
            //check that the amount is valid for amount constraints on the network
            if (!network.isPinlessConversionAllowed(requestedAmount)) {
                return EConversionDecision.NO_CONVERSION_EXCEEDS_NETWORK_MAX_PINLESS_TRAN_AMOUNT;
            }
            //check that the amount is valid for amount constraints on the pricing group
            if (!pricing_group.isValidForPinlessConversion(requestedAmount)) {
                return EConversionDecision.NO_CONVERSION_EXCEEDS_PRICING_GROUP_MAX_PINLESS_TRAN_AMOUNT;
            }
            //check that the amount is valid for amount constraints on the pricing group rule
            if (!pricing_group_rule.isValidForPinlessConversion(requestedAmount)) {
                return EConversionDecision.NO_CONVERSION_EXCEEDS_PRICING_GROUP_RULE_MAX_PINLESS_TRAN_AMOUNT;
            }
            //else allow the conversion and return 
            return EConversionDecision.CONVERSION_CREDIT_TO_DEBIT;
        }
        
        //a converted account type is invalid here
        if (is_converted_account_type) {
            // The converted pass is only meant to produce conversions, so a network of matching
            // type on that pass would duplicate the candidate already found on the original pass.
            return EConversionDecision.NETWORK_TYPE_AND_ACCOUNT_TYPE_COMBINATION_INVALID;
        }
        
        //no conversion is required
        return EConversionDecision.NO_CONVERSION_REQUIRED;
    }
    
    /**
     * Determines the best route per source card.
     * @param route_tran_proxy
     * @param route_candidates
     * @param no_route_exception_handler
     * @return
     * @throws Exception
     */
    private RouteCandidate getBestRoutePerSourceCardCandidate(
            RouteTranProxy route_tran_proxy, 
            List<RouteCandidate> route_candidates, NoRouteExceptionHandler no_route_exception_handler) 
            throws Exception {
        //pre-comparison
        RouteCandidate best_route_candidate = null;        
        // Every candidate that loses a comparison, or is displaced by a better one, is kept only
        // for the selection log.
        List<RouteCandidate> discarded_candidates = new ArrayList<RouteCandidate>();
        
        //pre-exception
        RouteCandidate pre_exception_best_candidate = null;        
        RouteCandidate pre_exception_route_candidate = null;        
        RouteCandidate.XCouldNotCompareRoutes comparison_exception = null;
        //compare and get best route
        for (RouteCandidate route_candidate : route_candidates) {
            // A candidate that cannot be compared is neither kept nor discarded. Only the most
            // recent failure is remembered, overwriting earlier ones.
            try {
                if (route_candidate.isBetterThan(best_route_candidate)) {
                    if (best_route_candidate != null) {
                        discarded_candidates.add(best_route_candidate);
                    }
                    best_route_candidate = route_candidate;
                } else {
                    discarded_candidates.add(route_candidate);
                }
            } catch (RouteCandidate.XCouldNotCompareRoutes e) {
                pre_exception_best_candidate = best_route_candidate;
                pre_exception_route_candidate = route_candidate;
                comparison_exception = e;
            }
        }
        
        //check whether the comparison exception was responsible for determining the best route        
        if (no_route_exception_handler != null && best_route_candidate == pre_exception_best_candidate) {
            // The shown handler always throws, so the best-route log below is not reached in this
            // case.
            no_route_exception_handler.handleException(
                best_route_candidate, 
                pre_exception_route_candidate, 
                comparison_exception);
        }
        
        if (best_route_candidate != null) {
            RoutingLog.logBestRouteCandidateSelected(route_tran_proxy, best_route_candidate, discarded_candidates);
        }
        
        return best_route_candidate;
    }
    
    /**
     * <p>
     * Finds the route per source institution for the provided routing group and institution.
     * </p>
     *   
     * @param routing_group
     * @param institution_id
     * @return the route from the source institution table that matches the provided parameters. If the is no matching
     * route based on the provided parameters, then a default route will be returned. If no suitable route of any type 
     * can be found, then null will be returned.
     */
    public Route getRoutePerSourceInstitution(String routing_group, String institution_id) {
        // A null routing group returns null here rather than falling back to the default route.
        if (routing_group == null || institution_id == null) {
            return null;
        } else {
            String key = RoutesPerSourceInstitutions.getKey(institution_id, routing_group);
            // try and match the most specific route first
            Route route = routes_by_institution.getRoute(key);
            if (route != null) {
                return route;
            } else {
                // if that fails trying looking for a default route
                key = RoutesPerSourceInstitutions.getKey(institution_id, null);
                return routes_by_institution.getRoute(key);
            }
        }    
    }
    
    public Route getRoutePerSourceInstitution(RouteTranProxy route_tran_proxy) {
        return getRoutePerSourceInstitution(route_tran_proxy.getRoutingGroup(), route_tran_proxy.getReceivingInstId());
    }
    
    /**
     * <p>
     * Determine if any routes could be found for the provided DCC provider routing ID.
     * </p>
     * @param route_tran_proxy
     * @return
     */
    public Route getRoutePerSourceDCCProvider(RouteTranProxy route_tran_proxy) {
        // As with institutions, the default route is keyed with a null routing group and is only
        // tried after the specific lookup fails.
        if (route_tran_proxy.getDCCProviderRoutingId() == null || route_tran_proxy.getRoutingGroup() == null) {
            return null;
        } else {
            // try and match the most specific route first
            Route route = routes_by_dcc_providers.getRoute(route_tran_proxy.getDCCProviderRoutingId(), route_tran_proxy.getRoutingGroup());
            if (route != null) {
                return route;
            } else {
                // if that fails trying looking for a default route
                route = routes_by_dcc_providers.getRoute(route_tran_proxy.getDCCProviderRoutingId(), null);
                return route;
            }
        }
    }
    
    /**
     * Searches for a route using the transaction profile mappings.
     * @param route_tran_proxy
     * @return the route that matches the provided parameters.  Returns null if no route can be matched.
     */
    public Route getRoutePerSourceTranProfile(RouteTranProxy route_tran_proxy) {
        String routing_group = route_tran_proxy.getRoutingGroup();
        if (routing_group == null) {
            return null;
        }

        Tran tran = route_tran_proxy.tran; 
        AuthorizingTranProxy authorizing_tran_proxy = tran.getAuthorizingTranProxy();
        TranmgrMsg tranmgr_msg = tran.msg;
        // assemble required transaction data for profile first pass
        TransactionData transaction_data = new TransactionData(authorizing_tran_proxy, tranmgr_msg);
        
        /*
         * First try and get the most specific match, then try and get a global match.
         */
        String[] routing_groups = new String[] { routing_group, null };        
        // first iteration is with the provided routing group and second is with null
        for (String next_routing_group : routing_groups) {
            // get all the profile-based routes for this routing group
            Iterator<RoutesPerTranProfiles.ProfileBasedRoute> routes = this.routes_by_tran_profiles.getRoutes(next_routing_group);
            if (routes != null) {            
                // process profiles in the order of the iterator
                while (routes.hasNext()) {
                    // try and match each profile in turn until you get a match or you run out of profiles
                    RoutesPerTranProfiles.ProfileBasedRoute profile_based_route = routes.next();
                    String profile_name = profile_based_route.getProfile();
                    // Profiles are looked up by name at match time, so they must exist in the
                    // transaction profile manager for every configured route.
                    Profile tran_profile = Config.tran_profile_mgr.get(profile_name);
                    MatchResult match_result = tran_profile.matches(transaction_data);
                    boolean match_found = match_result.isMatch();
                    
                    if (RoutingLog.shouldLog()) {
                        RoutingLog.log(route_tran_proxy, 
                                RouteManager.ERoutingType.TRAN_PROFILE.getValue(),
                                "Matching against transaction profile '%1$s' via routing group '%2$s' is %3$s", // summary
                                "The transaction from routing group '%2$s' makes a %3$s match against transaction profile '%1$s'.", //detail
                                new Object[] {
                                        profile_name, 
                                        next_routing_group != null? next_routing_group : "ALL",  
                                        match_found? "positive" : "negative"
                                });
                    }
                    if (match_found) {
                        //profile matched; Save the result
                        tran.mem.tran_profile_routing_result = match_result;
                        // found a profile that matched the current transaction, return the route associated with this profile
                        return profile_based_route.getRoute();
                    }
                }     
            }
        }

        // a route could not be found, return null
        return null;
    }
    
    /**
     * Returns the BIN list supplier with the highest priority for the provided routing group.
     * Falls back to the NIL routing group priorities if none are configured for the routing group.
     * @param routing_group
     * @param card_result
     * @return
     */
    String getHighestPriorityBinListSupplier(String routing_group, CardResult card_result) {
        // The lookup is caseless. The "NIL" entry serves as the default for routing groups without
        // their own priorities.
        RoutingGroupPriorities priorities = (RoutingGroupPriorities) routing_group_priorities.get(routing_group);
        if (priorities == null) { //use NIL priorities as default
            priorities = (RoutingGroupPriorities) routing_group_priorities.get("NIL");
            if (priorities == null) {
                return null;
            }
        }
        
        return priorities.getHighestPriorityBinListSupplier(card_result);
    }
    
    /**
     * Returns -1 when no priority is found. A routing group whose priorities do not list this BIN
     * list supplier falls back to the "NIL" priorities. A null routing group uses "NIL" directly.
     */
    private int getRoutingGroupPriority(String routing_group, String bin_list_supplier) {
        RoutingGroupPriorities routing_priorities = null;
        int priority = -1;
        
        // check for an exact match
        if (routing_group == null) {
            routing_priorities = (RoutingGroupPriorities) routing_group_priorities.get("NIL");
        } else {
            routing_priorities = (RoutingGroupPriorities) routing_group_priorities.get(routing_group);
            if (routing_priorities != null) {
                priority = routing_priorities.getBinListSupplierPriority(bin_list_supplier);
            }
            if (routing_priorities == null || priority == -1) { //fall back to the NIL routing group priorities
                routing_priorities = (RoutingGroupPriorities) routing_group_priorities.get("NIL");
            }
        }
        if (routing_priorities != null) {
            // For a non-null routing group that has its own priority, this repeats the lookup on
            // the same priorities and yields the same value.
            return routing_priorities.getBinListSupplierPriority(bin_list_supplier);
        }
        return -1;
    }

    /**
     * Finds all matching transaction groups for the provided transaction code.
     * @param tran_type
     * @param extended_tran_type
     * @return an array of TransactionGroups containing all groups containing the provided transaction code
     */
    TransactionGroup[] getTranGroups(String tran_type, String extended_tran_type) {
        // A missing extended tran type is matched as "NONE", the same substitution used when
        // collecting candidates.
        if (extended_tran_type == null) {
            extended_tran_type = "NONE";
        }
        List<TransactionGroup> valid_tran_groups = new ArrayList<TransactionGroup>();
        // get matching groups with specific tran type
        Enumeration tran_group_enum = tran_groups.elements();
        while (tran_group_enum.hasMoreElements()) {
            TransactionGroup tran_group = (TransactionGroup) tran_group_enum.nextElement();
            if (tran_group.contains(tran_type, extended_tran_type)) {
                valid_tran_groups.add(tran_group);
            }
        }
        // get tran groups with generic tran type
        extended_tran_type = "NIL";
        tran_group_enum = tran_groups.elements();
        while (tran_group_enum.hasMoreElements()) {
            TransactionGroup tran_group = (TransactionGroup) tran_group_enum.nextElement();
            if (tran_group.contains(tran_type, extended_tran_type)) {
                valid_tran_groups.add(tran_group);
            }
        }
        
        TransactionGroup[] result = new TransactionGroup[valid_tran_groups.size()];
        valid_tran_groups.toArray(result);
        return result;
    }
    
    /**
     * Ensures that the requirement for routing per AID is satisfied,
     * if it applies to a particular transaction.
     * @param route_tran_proxy
     * @throws XTmRouteNotFoundPerAID
     */
    public void validateAidRouting(RouteTranProxy route_tran_proxy) throws XTmRouteNotFoundPerAID {
        Tran tran = route_tran_proxy.tran;
        //if linked transaction do nothing
        if (tran.isLinkedTransaction()) { 
            return; 
        }
        
        AuthorizingTranProxy authTranProxy = tran.getAuthorizingTranProxy();
        //if routing per AID not required do nothing
        if (!authTranProxy.isAidRoutingRequired()) {
            return;
        }
        //check that a route per AID was found
        MatchResult match_result = tran.mem.tran_profile_routing_result;
        boolean matched_aid_profile = false;
        if (match_result != null) {
            if (match_result.isMatch()) {
                //check that the rule matched belongs to an AID routing filter
                ProfileFilter filter = match_result.getMatchedFilter();
                matched_aid_profile = isAidRoutingFilter(filter);
            }
        }
        
        //if no route per AID found throw an error
        if (!matched_aid_profile) {
           throw new XTmRouteNotFoundPerAID(route_tran_proxy);
        }
    }
    
    /**
     * @param profile
     * @return true if any filter of the profile is an AID routing filter.
     */
    @SuppressWarnings("unused")
    private boolean isAidRoutingProfile(Profile profile) {
        //check all profile filters for the required filter rule
        Iterator<ProfileFilter> filters = profile.getFilters();
        // This returns true as soon as any filter of the profile is an AID routing filter.
        while (filters.hasNext()) {
            ProfileFilter filter = filters.next();
            if (isAidRoutingFilter(filter)) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * @param filter
     * @return true if the filter has a transaction proxy rule on the routing AID field.
     */
    private boolean isAidRoutingFilter(ProfileFilter filter) {
        //iterate through the filter's rules
        Iterator<ProfileFilterRule> rules = filter.getRules();
        while (rules.hasNext()) {
            ProfileFilterRule rule = rules.next();
            //check if the rule has the fieldID of AID
            //NB close coupling to this field name
            FieldMatchParams field_match_params = rule.getFieldMatchParams();
            // The field ID is matched through the ROUTING_AID constant, so renaming that field
            // breaks detection of AID routing filters.
            TranProxyFieldRetriever.ETranField field_id = TranProxyFieldRetriever.ETranField.get(field_match_params.getFieldID());
            AFieldMatcherPlugin plugin = rule.getFieldMatcherPlugin();
            // Both conditions are required: the rule must read a transaction proxy field, and that
            // field must be the routing AID.
            if (plugin instanceof TranProxyFieldMatcher && field_id == TranProxyFieldRetriever.ETranField.ROUTING_AID) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Implementations decide how an inconclusive comparison between the best candidate and a
     * competing candidate is reported, and may throw to abort routing.
     */
    interface NoRouteExceptionHandler {
        public void handleException(
                RouteCandidate best_candidate, 
                RouteCandidate pre_exception_route_candidate, 
                Throwable cause) throws Exception;
    }
    
    /**
     * Turns a comparison failure into a routing error. The exception type depends on whether
     * Priority Based Routing is set to choose the most specific route.
     */
    static class MostSpecificRoutingErrorHandler implements NoRouteExceptionHandler {

        private RouteTranProxy route_tran_proxy = null;
        
        public MostSpecificRoutingErrorHandler(
                RouteTranProxy route_tran_proxy) {
            this.route_tran_proxy = route_tran_proxy;
        }
        
        @Override
        public void handleException(
                RouteCandidate best_candidate, 
                RouteCandidate pre_exception_route_candidate,
                Throwable cause) throws Exception {
            if (SystemProperties.shouldPbrChooseMostSpecific()) {
                // initCause keeps the original comparison failure as the cause. The cast is needed
                // because initCause returns Throwable.
                throw (XTmNoRoutingPriorities) new XTmNoRoutingPriorities(
                        route_tran_proxy, 
                        best_candidate, 
                        pre_exception_route_candidate).initCause(cause);
            } else {
                throw (XTmRoutesIndistinguishable) new XTmRoutesIndistinguishable(
                        route_tran_proxy, 
                        best_candidate, 
                        pre_exception_route_candidate).initCause(cause);
            }
        }                
    }

    /**
     * 
     * @param route_tran_proxy
     * @return in the pricing group rule currency
     * @throws XTmCurrencyNotFoundInTran
     */
    static double getRequestedAmount(RouteTranProxy route_tran_proxy) throws XTmCurrencyNotFoundInTran {
        Currency targetCurrency = PricingGroupRule.getCurrencyCode();
        
        // The transaction currency is preferred. The source node amount is only used when it alone
        // is in the pricing group rule currency. Amounts in any other currency are never converted
        // here; an exception is thrown instead.
        if (route_tran_proxy.isTranCurrencyInTargetCurrency(targetCurrency)) {
            return route_tran_proxy.getAmountTranRequested();
        } else if (route_tran_proxy.isSourceNodeCurrencyInTargetCurrency(targetCurrency)) {
            return route_tran_proxy.getSourceNodeAmountRequested();
        } else {
            throw new XTmCurrencyNotFoundInTran(
            "The transaction did not contain the currency used for pricing group rules.");
        }
    }
    
    /**
     * 
     * @param route_tran_proxy
     * @return in the pricing group rule currency
     * @throws XTmCurrencyNotFoundInTran
     */
    static double getCashBackAmount(RouteTranProxy route_tran_proxy) throws XTmCurrencyNotFoundInTran {
        Currency targetCurrency = PricingGroupRule.getCurrencyCode();
        
        // Uses the same currency preference as getRequestedAmount, so the requested and cashback
        // amounts are always in the same currency.
        if (route_tran_proxy.isTranCurrencyInTargetCurrency(targetCurrency)) {
            return route_tran_proxy.getAmountCashRequested();
        } else if (route_tran_proxy.isSourceNodeCurrencyInTargetCurrency(targetCurrency)) {
            return route_tran_proxy.getSourceNodeCashRequested();
        } else {
            throw new XTmCurrencyNotFoundInTran(
            "The transaction did not contain the currency used for pricing group rules.");
        }
    }   
}
