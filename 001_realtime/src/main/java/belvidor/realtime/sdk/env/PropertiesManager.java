/*
 * Keeps a registry of named system properties of two kinds. Resyncable properties have their
 * requested values collected in a pending Properties set, and those values reach System properties
 * only when a snapshot built by createNewConfigData is loaded (validated) and then activated.
 * Dynamic properties are validated and written to System properties at once. Names can be grouped
 * as synonyms: writes and clears fan out to the whole group, and one validator serves all of it. A
 * dynamic write may carry a timeout, whose Timer calls processCallbackTimerExpired to restore the
 * value from before the first timed write, or to clear it; participant properties follow the same
 * path, per participant id, through ParticipantProperties.
 */
package belvidor.realtime.sdk.env;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import belvidor.realtime.sdk.eventrecorder.EventRecordBag;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.events.ConflictingSystemPropertyValues;
import belvidor.realtime.sdk.eventrecorder.events.ImproperSystemPropertyValue;
import belvidor.realtime.sdk.eventrecorder.events.SystemPropertyValueExpired;
import belvidor.realtime.sdk.util.ConfigManager;
import belvidor.realtime.sdk.util.Timer;
import belvidor.realtime.sdk.util.XInvalidInput;

public class PropertiesManager extends ConfigManager.AConfig implements Timer.ICallbackUser {
   /**
    * Singleton created lazily by getInstance under the class lock; the constructor is
    * package-private, so other code is expected to go through getInstance.
    */
   private static PropertiesManager                                instance                          = null;


   /**
    * Names registered as resyncable, each synonym included; these values reach System properties
    * only through ConfigData.activateConfiguration.
    */
   private HashSet<String>                                         resyncable_properties             = new HashSet<String>();
   /**
    * Names registered as dynamic, each synonym included; a name is never in both this set and
    * resyncable_properties, because validateAndRegisterProperty rejects that.
    */
   private HashSet<String>                                         dynamic_properties                = new HashSet<String>();
   /**
    * Subset of the dynamic names that may also be set per participant; setParticipantProperty
    * rejects any name outside it.
    */
   private HashSet<String>                                         dynamic_participant_properties    = new HashSet<String>();
   /**
    * The same validator instance is stored under the main name and under every synonym, so a
    * lookup by any name in the group finds it.
    */
   private HashMap<String, APropertyValidator>                     property_validators                = new HashMap<String, APropertyValidator>();
   /**
    * Maps each name in a synonym group to the other names of that group, never to itself; names
    * without synonyms have no entry.
    */
   private HashMap<String, String[]>                               synonymous_properties              = new HashMap<String, String[]>();

   /**
    * Pending requested values for resyncable properties, stored under every name of the group; it
    * is copied into each new ConfigData and replaced with an empty set by activate.
    */
   private Properties                                              requested_resyncable_properties   = new Properties();

   /**
    * Live timeouts for global dynamic properties, keyed by the name that was used in the timed
    * write, which may be a synonym; lookups therefore also search the synonyms.
    */
   private Hashtable<String, TimedDynamicPropertyInfo>             timed_dynamic_properties          = new Hashtable<String, TimedDynamicPropertyInfo>();

   /**
    * Live timeouts per participant id, each an inner table keyed like timed_dynamic_properties;
    * inner tables are created on the first timed write for that participant.
    */
   private Hashtable<Integer, Hashtable<String, TimedDynamicParticipantPropertyInfo>>  timed_dynamic_participant_properties   = new Hashtable<Integer, Hashtable<String, TimedDynamicParticipantPropertyInfo>>();



   PropertiesManager() {
      super(ConfigData.class);
   }



   /**
    * The starting value comes from System properties (the main name first, then the synonyms in
    * order), falling back to default_value; it is only recorded as a request and isn't validated
    * or applied until a configuration load and activation. With no System value and a null
    * default, nothing is recorded.
    */
   public synchronized void registerResyncableProperty(String property, String default_value, APropertyValidator property_validator, String[] synonymous_properties) {
      this.validateAndRegisterProperty(property, EPropertyType.RESYNCABLE, property_validator, synonymous_properties);

      String requested_value = this.getCurrentlyActivePropertyValue(property, synonymous_properties);
      if (requested_value == null) {
         requested_value = default_value;
      }

      if (requested_value != null) {
         this.setResyncableProperty(property, requested_value, synonymous_properties);
      }
   }


   /**
    * Unlike the resyncable path, the starting value is validated right away and written to System
    * properties under every name of the group, with no timeout. If both the current and default
    * values are null, the property is registered but nothing is written.
    */
   public synchronized void registerDynamicProperty(String property, String default_value, APropertyValidator property_validator, String[] synonymous_properties) {
      this.validateAndRegisterProperty(property, EPropertyType.DYNAMIC, property_validator, synonymous_properties);

      String current_value = this.getCurrentlyActivePropertyValue(property, synonymous_properties);
      if (current_value == null) {
         current_value = default_value;
      }

      if (current_value != null) {
         String validated_value = this.validateDynamicProperty(property, current_value, property_validator);
         this.setSystemProperty(property, validated_value, synonymous_properties);
      }
   }


   /**
    * Registers the property as a global dynamic one first (which also throws on duplicates), then
    * marks it and every synonym as settable per participant.
    */
   public synchronized void registerDynamicParticipantProperty(String property, String default_value, APropertyValidator property_validator, String[] synonymous_properties) {
      this.registerDynamicProperty(property, default_value, property_validator, synonymous_properties);
      dynamic_participant_properties.add(property);

      if (synonymous_properties != null) {
         for (String syn_prop : synonymous_properties) {
            dynamic_participant_properties.add(syn_prop);
         }
      }
   }


   public synchronized boolean isResyncableProperty(String property) {
      if (property == null) { throw new XInvalidInput("Parameter 'property' may not be null."); }

      return resyncable_properties.contains(property);
   }


   public synchronized boolean isDynamicProperty(String property) {
      if (property == null) { throw new XInvalidInput("Parameter 'property' may not be null."); }

      return dynamic_properties.contains(property);
   }


   public synchronized boolean isDynamicParticipantProperty(String property) {
      if (property == null) { throw new XInvalidInput("Parameter 'property' may not be null."); }

      return dynamic_participant_properties.contains(property);
   }


   /**
    * Skips registration when the name is already resyncable; a name already registered as dynamic
    * still reaches registerResyncableProperty, which throws.
    */
   public synchronized void registerResyncablePropIfNeeded(String property, String default_value, APropertyValidator property_validator, String[] synonymous_properties) {
      if (!this.isResyncableProperty(property)) {
         this.registerResyncableProperty(property, default_value, property_validator, synonymous_properties);
      }
   }


   /**
    * Skips registration when the name is already dynamic; a name already registered as resyncable
    * still reaches registerDynamicProperty, which throws.
    */
   public synchronized void registerDynamicPropIfNeeded(String property, String default_value, APropertyValidator property_validator, String[] synonymous_properties) {
      if (!this.isDynamicProperty(property)) {
         this.registerDynamicProperty(property, default_value, property_validator, synonymous_properties);
      }
   }


   /**
    * Iterates over a copy, so later registrations or deregistrations don't change what the caller
    * sees while iterating.
    */
   public synchronized Iterator<String> resyncablePropertyIterator() {
      HashSet<String> temp_property_set = new HashSet<String>();
      temp_property_set.addAll(resyncable_properties);
      return temp_property_set.iterator();
   }


   public synchronized Iterator<String> dynamicPropertyIterator() {
      HashSet<String> temp_property_set = new HashSet<String>();
      temp_property_set.addAll(dynamic_properties);
      return temp_property_set.iterator();
   }


   /**
    * Returns a copy of the stored array, so callers can't alter the synonym registry; null means
    * the name has no synonyms or isn't registered.
    */
   public synchronized String[] getSynonymsForProperty(String property) {
      if (property == null) {
         throw new XInvalidInput("Parameter 'property' may not be null.");
      }

      String[] synon_properties = synonymous_properties.get(property);
      if (synon_properties == null) { return null; }

      String[] temp_synon_properties = new String[synon_properties.length];
      System.arraycopy(synon_properties, 0, temp_synon_properties, 0, synon_properties.length);

      return temp_synon_properties;
   }


   /**
    * Returns null when no validator was registered for this name; a registered property may
    * legitimately have none.
    */
   public synchronized APropertyValidator getValidatorForProperty(String property) {
      if (property == null) {
         throw new XInvalidInput("Parameter 'property' may not be null.");
      }

      APropertyValidator property_validator = property_validators.get(property);
      if (property_validator == null) { return null; }


      return property_validator;
   }


   public synchronized String getParticipantProperty(int participantId, String propertyName) {

      return ParticipantProperties.getProperty(participantId, propertyName);

   }


   /**
    * A timeout of -1 means no timer: resetDynamicPropertyTimeout only starts one for a timeout
    * above zero.
    */
   public synchronized String setProperty(String property, String value) {
      return this.setProperty(property, value, -1);
   }


   /**
    * Returns the value actually used. For a resyncable property that is the value as given, since
    * it's only validated later in ConfigData.loadConfiguration, and the timeout is ignored; for a
    * dynamic property it is the validator's result, which may differ from the input. Unregistered
    * names throw.
    */
   public synchronized String setProperty(String property, String value, long timeout) {
      this.validateProperty(property, value);

      String replacement_value = value;

      if (resyncable_properties.contains(property)) {
         this.setResyncableProperty(property, value, synonymous_properties.get(property));
      }

      else if (dynamic_properties.contains(property)) {
         String validated_value = this.validateDynamicProperty(property, value, property_validators.get(property));
         this.setSystemProperty(property, validated_value, synonymous_properties.get(property), timeout);
         replacement_value = validated_value;
      }

      else {
         throw new XInvalidInput("Parameter 'property' does not specify a resyncable or dynamic system property.");
      }


      return replacement_value;
   }


   /**
    * Same as the timed overload with -1, meaning no timeout.
    */
   public synchronized String setParticipantProperty(int participant, String property, String value) {

      return setParticipantProperty(participant, property, value, -1);

   }


   /**
    * Only names registered through registerDynamicParticipantProperty are accepted; the value is
    * checked with the validator shared by the group before it is stored for this participant.
    */
   public synchronized String setParticipantProperty(int participant, String property, String value, long timeout) {

      this.validateProperty(property, value);

      String replacement_value = value;

      if (this.isDynamicParticipantProperty(property)) {
         String validated_value = this.validateDynamicProperty(property, value, property_validators.get(property));
         this.setParticipantProperty(participant, property, validated_value, synonymous_properties.get(property), timeout);
         replacement_value = validated_value;
      }

      else {
         throw new XInvalidInput("Parameter 'property' does not specify a dynamic system property.");
      }


      return replacement_value;
   }


   private void validateProperty(String property, String value) {
      if (property == null) { throw new XInvalidInput("Parameter 'property' may not be null."); }
      if (value    == null) { throw new XInvalidInput("Parameter 'value' may not be null.");      }
   }


   /**
    * Returns the pending request only, or null if none is pending, for example right after
    * activate has emptied the set; ConfigData.getReqOrCurrResyncableProperty falls back to the
    * live value instead.
    */
   public synchronized String getRequestedResyncableProperty(String resyncable_property) {
      if (resyncable_property == null) {
         throw new XInvalidInput("Parameter 'resyncable_property' may not be null.");
      }
      if (!resyncable_properties.contains(resyncable_property)) {
         throw new XInvalidInput("Parameter 'resyncable_property' does not specify a resyncable system property.");
      }

      return requested_resyncable_properties.getProperty(resyncable_property);
   }


   /**
    * The timed entry is keyed by whatever name was used in the timed write, so when the main name
    * has none, the synonyms are tried in order and the first hit is returned; null means no
    * timeout is running.
    */
   public synchronized TimedDynamicPropertyInfo getTimedDynamicPropertyInfo(String dynamic_property) {
      if (dynamic_property == null) {
         throw new XInvalidInput("Parameter 'dynamic_property' may not be null.");
      }
      if (!dynamic_properties.contains(dynamic_property)) {
         throw new XInvalidInput("Parameter 'dynamic_property' does not specify a dynamic system property.");
      }

      TimedDynamicPropertyInfo timed_prop_info = timed_dynamic_properties.get(dynamic_property);
      if (timed_prop_info == null) {
         String[] synonymous_properties = this.synonymous_properties.get(dynamic_property);
         if (synonymous_properties != null) {
            for (String syn_prop : synonymous_properties) {
               timed_prop_info = timed_dynamic_properties.get(syn_prop);
               if (timed_prop_info != null) {
                  break;
               }
            }
         }
      }


      return timed_prop_info;
   }


   /**
    * Returns null when the participant has never had a timed write; otherwise it searches the main
    * name and then the synonyms, like getTimedDynamicPropertyInfo.
    */
   public synchronized TimedDynamicParticipantPropertyInfo getTimedDynamicParticipantPropertyInfo(int participant, String dynamic_property) {

      if (dynamic_property == null) {
         throw new XInvalidInput("Parameter 'dynamic_property' may not be null.");
      }
      if (!this.dynamic_participant_properties.contains(dynamic_property)) {
         throw new XInvalidInput("Parameter 'dynamic_property' does not specify a dynamic system property.");
      }

      TimedDynamicParticipantPropertyInfo timed_prop_info = null;

      Hashtable<String, TimedDynamicParticipantPropertyInfo> participant_properties = this.timed_dynamic_participant_properties.get(participant);

      if (participant_properties != null) {
         timed_prop_info = participant_properties.get(dynamic_property);

         if (timed_prop_info == null) {
            String[] synonymous_properties = this.synonymous_properties.get(dynamic_property);
            if (synonymous_properties != null) {
               for (String syn_prop : synonymous_properties) {
                  timed_prop_info = participant_properties.get(syn_prop);
                  if (timed_prop_info != null) {
                     break;
                  }
               }
            }
         }
      }

      return timed_prop_info;
   }

   /**
    * Discards the pending resyncable requests; the values already handed to a ConfigData snapshot
    * are kept there.
    */
   @Override
   public synchronized void activate(ConfigManager.AConfigData new_config_data) {
      requested_resyncable_properties = new Properties();
   }



   /**
    * Clones the pending set so the snapshot's later validation and the manager's later requests
    * don't affect each other.
    */
   @Override
   public synchronized ConfigManager.AConfigData createNewConfigData() {
      return new ConfigData((Properties) requested_resyncable_properties.clone());
   }



   @Override
   public synchronized void processCallbackTimerExpired(Object user_ref) {

      // The participant check must come first, because a participant info is also an instance of
      // TimedDynamicPropertyInfo and would otherwise be handled as a global property.
      if (user_ref instanceof TimedDynamicParticipantPropertyInfo){

         TimedDynamicParticipantPropertyInfo timer_prop_info = (TimedDynamicParticipantPropertyInfo) user_ref;

         // Each timed write replaces the table entry with a new info object, so a timer whose info
         // is no longer the stored one was superseded and must not restore anything; the identity
         // comparison and the removal happen together under the table's lock.
         synchronized (this.timed_dynamic_participant_properties) {
            //-- Ignore a timer that has since been replaced.
            TimedDynamicParticipantPropertyInfo cur_prop_info = this.timed_dynamic_participant_properties.get(timer_prop_info.participant_id).get(timer_prop_info.getProperty());
            if (timer_prop_info != cur_prop_info) { return; }

            this.timed_dynamic_participant_properties.get(timer_prop_info.participant_id).remove(timer_prop_info.getProperty());
         }

         // Restoring goes through the public setter with no timeout, so the validator runs again
         // and no new timer is started; a null original means the participant had no value before
         // the first timed write, so the value is removed instead.
         if (timer_prop_info.getOriginalValue() != null) {
            this.setParticipantProperty(timer_prop_info.participant_id, timer_prop_info.getProperty(), timer_prop_info.getOriginalValue());
         }
         else {
            clearParticipantProperty(timer_prop_info.getProperty(),timer_prop_info.participant_id);
         }

         this.logPropertyValueExpired(timer_prop_info, timer_prop_info.participant_id);
      }
      else if (user_ref instanceof TimedDynamicPropertyInfo) {
         TimedDynamicPropertyInfo timer_prop_info = (TimedDynamicPropertyInfo) user_ref;

         synchronized (this.timed_dynamic_properties) {
            TimedDynamicPropertyInfo cur_prop_info = this.timed_dynamic_properties.get(timer_prop_info.getProperty());
            if (timer_prop_info != cur_prop_info) { return; }

            this.timed_dynamic_properties.remove(timer_prop_info.getProperty());
         }

         // Same restore rule for a global property: setProperty with no timeout re-validates and
         // writes the original value to the whole synonym group, and a null original clears every
         // name of the group.
         if (timer_prop_info.getOriginalValue() != null) {
            this.setProperty(timer_prop_info.getProperty(), timer_prop_info.getOriginalValue());
         }
         else {
            this.clearSystemProperty(timer_prop_info.getProperty());
         }

         this.logPropertyValueExpired(timer_prop_info, null);
      }
   }


   /**
    * Records the expiry with the property name, timeout period and both values. Names containing
    * "password" in any case have both values masked, and a null value is shown as "<not set>".
    */
   private void logPropertyValueExpired(TimedDynamicPropertyInfo timer_prop_info, Integer participant_id) {
      String safe_new_value      = timer_prop_info.getNewValue();
      String safe_original_value = timer_prop_info.getOriginalValue();
      //-- Mask passwords.
      if (timer_prop_info.getProperty().toLowerCase().indexOf("password") >= 0) {
         safe_original_value = "<password>";
         safe_new_value      = "<password>";
      }

      EventRecorder.recordEvent(new SystemPropertyValueExpired(new String[]{ timer_prop_info.getProperty(), Long.toString(timer_prop_info.getTimeoutPeriod()), (safe_new_value != null ? safe_new_value : "<not set>"), (safe_original_value != null ? safe_original_value : "<not set>") }));
   }



   /**
    * Removes the property from its registry together with its validator, synonym entry and any
    * global timer, and then recurses into its synonyms. Synonyms are read before the map entry is
    * removed. The recursion ends because each name leaves its registry before recursing:
    * deregistering a with synonyms [b, c] removes a, then b (whose synonym a is already gone and
    * so returns false), then c, and the later call for c finds nothing and returns false.
    */
   synchronized boolean deregisterProperty(String property) {
      if (property == null) {
         throw new XInvalidInput("Parameter 'property' may not be null.");
      }

      boolean property_deregistered = false;

      if (resyncable_properties.remove(property)) {
         requested_resyncable_properties.remove(property);
         property_deregistered = true;
      }
      else if (dynamic_properties.remove(property)) {
         property_deregistered = true;
      }


      if (property_deregistered) {
         String[] synonymous_props = this.getSynonymsForProperty(property);

         property_validators.remove(property);
         synonymous_properties.remove(property);

         if (synonymous_props != null) {
            for (String prop : synonymous_props) {
               this.deregisterProperty(prop);
            }
         }
      }

      // Runs even when the name wasn't registered, so a stray timer keyed under this name is still
      // stopped and dropped.
      TimedDynamicPropertyInfo timed_prop_info = timed_dynamic_properties.remove(property);
      if (timed_prop_info != null) {
         timed_prop_info.getTimer().stop();
      }

      return property_deregistered;
   }



   /**
    * Empties every registry and stops every global timer before dropping the table, so no timer
    * can fire later and restore a value for a property that is no longer registered.
    */
   synchronized void clearProperties() {
      resyncable_properties.clear();
      dynamic_properties.clear();
      property_validators.clear();
      synonymous_properties.clear();
      requested_resyncable_properties.clear();

      for (String timed_prop : timed_dynamic_properties.keySet()) {
         TimedDynamicPropertyInfo timed_prop_info = timed_dynamic_properties.get(timed_prop);
         if (timed_prop_info != null) {
            timed_prop_info.getTimer().stop();
         }
      }

      timed_dynamic_properties.clear();
   }



   /**
    * Every check runs before any registry is changed, so a failed registration leaves the manager
    * as it was. The main name and its synonyms must be non-null and distinct from each other, and
    * none of them may already be registered as either kind.
    */
   private void validateAndRegisterProperty(String property, EPropertyType property_type, APropertyValidator property_validator, String[] synonymous_properties) {
      String                  prop_type_descr       = property_type.toString().toLowerCase();
      String                  other_prop_type_descr;
      HashSet<String>         property_registry;
      HashSet<String>         other_property_registry;

      if (property_type == EPropertyType.RESYNCABLE) {
         other_prop_type_descr   = EPropertyType.DYNAMIC.toString().toLowerCase();
         property_registry       = resyncable_properties;
         other_property_registry = dynamic_properties;
      }

      else {
         other_prop_type_descr   = EPropertyType.RESYNCABLE.toString().toLowerCase();
         property_registry       = dynamic_properties;
         other_property_registry = resyncable_properties;
      }

      if (property == null) {
         throw new XInvalidInput("Parameter 'property' may not be null.");
      }
      if (property_registry.contains(property)) {
         throw new XInvalidInput("Parameter 'property' (" + property + ") has already been registered as " + prop_type_descr + ".  A property can only be registered once as " + prop_type_descr + ".");
      }
      if (other_property_registry.contains(property)) {
         throw new XInvalidInput("Parameter 'property' (" + property + ") has already been registered as " + other_prop_type_descr + ".  The same property cannot be both " + prop_type_descr + " and " + other_prop_type_descr + ".");
      }

      if (synonymous_properties == null || synonymous_properties.length == 0) {
         // Do nothing
      }

      else {
         // Holds the main name and every synonym seen so far, to catch duplicates within the call:
         // property a with synonyms [b, a] fails at the second a.
         HashSet<String> property_set = new HashSet<String>();
         property_set.add(property);

         for (String syn_prop : synonymous_properties) {
            if (syn_prop == null) {
               throw new XInvalidInput("If parameter 'synonymous_properties' is not null, it may not contain any nulls.");
            }
            if (property_set.contains(syn_prop)) {
               throw new XInvalidInput("The synonymous system property '" + syn_prop + "' specified by parameter 'synonymous_properties' is a duplicate of a previously specified system property.  The parameters 'property' and 'synonymous_properties' may not contain any duplicates.");
            }
            property_set.add(syn_prop);

            if (property_registry.contains(syn_prop)) {
               throw new XInvalidInput("The synonymous system property '" + syn_prop + "' specified by parameter 'synonymous_properties' has already been registered as " + prop_type_descr + ".  A property can only be registered once as " + prop_type_descr + ".");
            }
            if (other_property_registry.contains(syn_prop)) {
               throw new XInvalidInput("The synonymous system property '" + syn_prop + "' specified by parameter 'synonymous_properties' has already been registered as " + other_prop_type_descr + ".  The same property cannot be both " + prop_type_descr + " and " + other_prop_type_descr + ".");
            }
         }
      }


      // From here on the inputs have been checked; the main name and each synonym are added to the
      // same registry and share the validator, when one is given.
      property_registry.add(property);
      if (property_validator != null) {
         this.property_validators.put(property, property_validator);
      }

      if (synonymous_properties == null || synonymous_properties.length == 0) {
         // Do nothing
      }
      else {
         for (String syn_prop : synonymous_properties) {
            property_registry.add(syn_prop);
            if (property_validator != null) {
               this.property_validators.put(syn_prop, property_validator);
            }
         }
      }

      this.registerPropertiesAsSynonyms(property, synonymous_properties);
   }



   /**
    * Gives each group member the list of the others. For property a with synonyms [b, c], the map
    * gets a to [b, c], b to [a, c] and c to [a, b]; with no synonyms, nothing is stored.
    */
   private void registerPropertiesAsSynonyms(String property, String[] synonymous_properties) {
      if (synonymous_properties == null || synonymous_properties.length == 0) {
         return;
      }

      List<String> all_synonymous_props = new ArrayList<String>(synonymous_properties.length + 1);
      all_synonymous_props.add(property);
      for (String syn_prop : synonymous_properties) {
         all_synonymous_props.add(syn_prop);
      }

      for (String syn_prop : all_synonymous_props) {
         List<String> property_synonyms = new ArrayList<String>(synonymous_properties.length + 1);
         property_synonyms.addAll(all_synonymous_props);
         // List.remove(Object) drops only the first match, which is enough because
         // validateAndRegisterProperty has already rejected duplicates.
         property_synonyms.remove(syn_prop);

         this.synonymous_properties.put(syn_prop, property_synonyms.toArray(new String[property_synonyms.size()]));
      }
   }



   /**
    * Returns the first non-null System value, checking the main name and then the synonyms in
    * order: with a unset, b unset and c set to 5, the result is 5. Null means no name in the group
    * has a value.
    */
   private String getCurrentlyActivePropertyValue(String property, String[] synonymous_properties) {
      String current_val = System.getProperty(property);
      if (current_val != null) { return current_val; }

      if (synonymous_properties == null || synonymous_properties.length == 0) {
         // Do nothing
      }
      else {
         for (String synon_prop : synonymous_properties) {
            current_val = System.getProperty(synon_prop);
            if (current_val != null) { return current_val; }
         }
      }

      return null;
   }


   /**
    * Records the request under every name of the group, so a pending value is found whichever name
    * is used later.
    */
   private void setResyncableProperty(String property, String value, String[] synonymous_properties) {
      requested_resyncable_properties.setProperty(property, value);

      if (synonymous_properties != null) {
         for (String syn_prop : synonymous_properties) {
            requested_resyncable_properties.setProperty(syn_prop, value);
         }
      }
   }


   private void setSystemProperty(String property, String value, String[] synonymous_properties) {
      this.setSystemProperty(property, value, synonymous_properties, -1);
   }


   /**
    * The timeout bookkeeping runs before System.setProperty so that, for a new timer, the original
    * value read inside it is the one from before this write. Resyncable names skip that step,
    * since only dynamic names have timers.
    */
   private void setSystemProperty(String property, String value, String[] synonymous_properties, long timeout) {
      if (dynamic_properties.contains(property)) {
	 this.resetDynamicPropertyTimeout(property, value, synonymous_properties, timeout);
      }

      System.setProperty(property, value);

      if (synonymous_properties != null) {
         for (String syn_prop : synonymous_properties) {
            System.setProperty(syn_prop, value);
         }
      }
   }


   /**
    * Same order as setSystemProperty: the timeout is reset first so the participant's value from
    * before this write is captured, and then the value is stored under every name of the group.
    */
   private void setParticipantProperty(int participant, String property, String value, String[] synonymous_properties, long timeout) {

      if (this.isDynamicParticipantProperty(property)) {
         this.resetDynamicParticipantPropertyTimeout(participant, property, value, synonymous_properties, timeout);
      }

      ParticipantProperties.setProperty(participant, property, value);

      if (synonymous_properties != null) {
         for (String syn_prop : synonymous_properties) {
            ParticipantProperties.setProperty(participant, syn_prop, value);
         }
      }
   }


   /**
    * Clears the main name and every synonym from System properties, so none of them keeps the
    * expired value.
    */
   private synchronized void clearSystemProperty(String property) {
      String[] synonymous_properties = this.synonymous_properties.get(property);

      System.clearProperty(property);

      if (synonymous_properties != null) {
         for (String syn_prop : synonymous_properties) {
            System.clearProperty(syn_prop);
         }
      }
   }


   /**
    * Removes the participant's value under the main name and every synonym.
    */
   private synchronized void clearParticipantProperty(String property, int participant) {
      ParticipantProperties.removeProperty(participant, property);

      String[] synonymous_properties = this.synonymous_properties.get(property);

      if (synonymous_properties != null) {
         for (String syn_prop : synonymous_properties) {
            ParticipantProperties.removeProperty(participant, syn_prop);
         }
      }
   }



   /**
    * Stops and drops any running timer for the group (checking the main name, then the synonyms),
    * but keeps its original value, so chained timed writes still restore the value from before the
    * first one. With x at 1, setting 2 for 1000 ms records 1; setting 3 for 500 ms before that
    * timer expires replaces the timer and still records 1. A write with no timeout stops the timer
    * and leaves the new value in place.
    */
   private void resetDynamicPropertyTimeout(String property, String value, String[] synonymous_properties, long timeout) {
      String                    original_value = null;

      TimedDynamicPropertyInfo  timed_prop_info = timed_dynamic_properties.remove(property);

      if (synonymous_properties != null && timed_prop_info == null) {
         for (String syn_prop : synonymous_properties) {
            timed_prop_info = timed_dynamic_properties.remove(syn_prop);
            if (timed_prop_info != null) { break; }
         }
      }

      if (timed_prop_info != null) {
         timed_prop_info.getTimer().stop();
         original_value = timed_prop_info.getOriginalValue();
      }


      // A timeout of zero or below starts no timer; with no earlier timer, the original is the
      // current System value of the main name, which may be null, meaning clear on expiry.
      if (timeout > 0) {
         if (timed_prop_info == null) {
            original_value = System.getProperty(property);
         }

         // The new entry is always keyed by the name passed in, even when the previous entry was
         // found under a synonym.
         timed_dynamic_properties.put(property, new TimedDynamicPropertyInfo(property, original_value, value, timeout));
      }
   }


   /**
    * Per-participant version of resetDynamicPropertyTimeout, with the same rules for inheriting
    * the original value and for timeouts of zero or below. When there is no earlier timer, the
    * original is the participant's current value as ParticipantProperties reports it.
    */
   private void resetDynamicParticipantPropertyTimeout(int participant, String property, String value, String[] synonymous_properties, long timeout) {

      String                               original_value = null;
      TimedDynamicParticipantPropertyInfo  timed_prop_info = null;

      Hashtable<String, TimedDynamicParticipantPropertyInfo>  participant_config = this.timed_dynamic_participant_properties.get(participant);

      if (participant_config != null) {

         timed_prop_info = participant_config.remove(property);

         if (synonymous_properties != null && timed_prop_info == null) {
            for (String syn_prop : synonymous_properties) {
               timed_prop_info = participant_config.remove(syn_prop);
               if (timed_prop_info != null) { break; }
            }
         }
      }

      if (timed_prop_info != null) {
         timed_prop_info.getTimer().stop();
         original_value = timed_prop_info.getOriginalValue();
      }


      if (timeout > 0) {
         if (timed_prop_info == null) {
            original_value = ParticipantProperties.getAsString(property, null, participant);
         }

         Hashtable<String, TimedDynamicParticipantPropertyInfo> properties = timed_dynamic_participant_properties.get(participant);

         // The participant's inner table is created only when a timer is actually started.
         if (properties == null) {
            properties = new Hashtable<String, TimedDynamicParticipantPropertyInfo>();
            timed_dynamic_participant_properties.put(participant, properties);
         }
         properties.put(property, new TimedDynamicParticipantPropertyInfo(property, original_value, value, timeout, participant));
      }
   }


   /**
    * Values for the validator's associated properties are taken from the other pending requests
    * first, so checks see the values that will be activated together; names with no pending
    * request fall back to live System values, which may be null. Returns the value unchanged when
    * there is no validator.
    */
   private String validateResyncableProperty(String property, String value, APropertyValidator property_validator, Properties other_requested_properties) {
      if (property_validator == null) { return value; }

      String[]                 associated_prop_strs = property_validator.getAssociatedProperties();
      HashMap<String, String>  associated_properties = new HashMap<String, String>();

      if (associated_prop_strs != null) {
         for (String associated_prop_str : associated_prop_strs) {
            if (associated_prop_str != null) {
               if (other_requested_properties.containsKey(associated_prop_str)) {
                  associated_properties.put(associated_prop_str, other_requested_properties.getProperty(associated_prop_str));
               }
               else {
                  associated_properties.put(associated_prop_str, System.getProperty(associated_prop_str));
               }
            }
         }
      }


      return property_validator.validateValue(property, value, associated_properties);
   }


   /**
    * For dynamic properties, associated values always come from live System properties, since
    * dynamic writes take effect immediately; null entries in the validator's list are skipped.
    */
   private String validateDynamicProperty(String property, String value, APropertyValidator property_validator) {
      if (property_validator == null) { return value; }

      String[]                 associated_prop_strs = property_validator.getAssociatedProperties();
      HashMap<String, String>  associated_properties = new HashMap<String, String>();

      if (associated_prop_strs != null) {
         for (String associated_prop_str : associated_prop_strs) {
            if (associated_prop_str != null) {
               associated_properties.put(associated_prop_str, System.getProperty(associated_prop_str));
            }
         }
      }


      return property_validator.validateValue(property, value, associated_properties);
   }


   public static synchronized PropertiesManager getInstance() {
      if (instance == null) {
         instance = new PropertiesManager();
      }
      return instance;
   }



   /**
    * Snapshot of the resyncable requests that the configuration cycle loads and then activates.
    * Its field shadows the manager's pending set, so inside this class that name means the
    * snapshot, while the registries and validators are reached through the enclosing manager.
    */
   public class ConfigData extends ConfigManager.AConfigData {
      private Properties  requested_resyncable_properties    = new Properties();


      public ConfigData(Properties requested_resyncable_properties) {
         this.requested_resyncable_properties = requested_resyncable_properties;
      }


      /**
       * Checks registration under the manager's lock, then prefers the snapshot's requested value
       * and otherwise returns the live System value, which may be null.
       */
      public String getReqOrCurrResyncableProperty(String resyncable_property) {
         if (resyncable_property == null) {
            throw new XInvalidInput("Parameter 'resyncable_property' may not be null.");
         }

         synchronized (PropertiesManager.this) {
            if (!resyncable_properties.contains(resyncable_property)) {
               throw new XInvalidInput("Parameter 'resyncable_property' does not specify a resyncable system property.");
            }
         }

         String requested_value = requested_resyncable_properties.getProperty(resyncable_property);

         if (requested_value != null) { return requested_value; }

         return System.getProperty(resyncable_property);
      }


      /**
       * Validates every requested value while holding the manager's lock, then writes the results
       * back into the snapshot after the loop, so the key set being iterated is never changed
       * during the iteration. A validator may return a corrected value, and that value replaces
       * the request.
       */
      @Override
      public void loadConfiguration(ConfigManager.ConfigSet current_config, ConfigManager.ConfigSet new_config) {
         HashMap<String, String>  validated_properties = new HashMap<String, String>();

         synchronized (PropertiesManager.this) {
            for (Object prop_obj : requested_resyncable_properties.keySet()) {
               String property = (String) prop_obj;

               String validated_value = PropertiesManager.this.validateResyncableProperty(property, (String)requested_resyncable_properties.get(property), property_validators.get(property), requested_resyncable_properties);
               validated_properties.put(property, validated_value);
            }
         }

         for (Map.Entry<String, String> property : validated_properties.entrySet()) {
            this.requested_resyncable_properties.setProperty(property.getKey(), property.getValue());
         }
      }


      /**
       * Writes each validated value to System properties under every name of its group. Resyncable
       * names are never dynamic, so no timer is touched; the method always returns null.
       */
      @Override
      public EventRecordBag activateConfiguration(ConfigManager.ConfigSet old_config, ConfigManager.ConfigSet new_config) {
         synchronized (PropertiesManager.this) {
            for (Object prop_obj : requested_resyncable_properties.keySet()) {
               String property = (String) prop_obj;

               setSystemProperty(property, requested_resyncable_properties.getProperty(property), synonymous_properties.get(property));
            }
         }

         return null;
      }
   }



   /**
    * Selects which registry validateAndRegisterProperty fills; the lower-cased name is used in its
    * error messages.
    */
   private enum EPropertyType {
      RESYNCABLE ,
      DYNAMIC
   }


   /**
    * Describes one running timeout: the property name used in the timed write, the value to
    * restore (null meaning clear), the value set, and the Timer that reports to the enclosing
    * manager with this object as its reference.
    */
   public class TimedDynamicPropertyInfo {
      private String  property            = null;
      private String  original_value      = null;
      private String  new_value           = null;

      private Timer   timer               = null;


      private TimedDynamicPropertyInfo(String property, String original_value, String new_value, long timeout) {
         this.property       = property;
         this.original_value = original_value;
         this.new_value      = new_value;
         // Passes this object as the Timer's user reference; processCallbackTimerExpired compares
         // it by identity with the current table entry to tell live timers from superseded ones.
         this.timer          = new Timer(PropertiesManager.this, timeout, this);
      }


      public String getProperty() {
         return property;
      }


      public String getOriginalValue() {
         return original_value;
      }


      public String getNewValue() {
         return new_value;
      }


      public long getTimeoutPeriod() {
         return timer.getTimeoutPeriod();
      }


      /**
       * Never reports a negative time: an overdue timer whose callback hasn't run yet shows 0.
       */
      public long getTimeRemaining() {
         long remaining = timer.getTimeRemaining();
         if (remaining < 0) { return 0; }
         return remaining;
      }


      Timer getTimer() {
         return timer;
      }
   }


   /**
    * Adds the participant id, which processCallbackTimerExpired uses to find the participant's
    * table and to restore or clear the value for that participant only.
    */
   public class TimedDynamicParticipantPropertyInfo extends TimedDynamicPropertyInfo {

      private int participant_id = -1;

      public TimedDynamicParticipantPropertyInfo(String property, String original_value, String new_value, long timeout, int participant_id) {

         super(property, original_value, new_value, timeout);

         this.participant_id = participant_id;

      }
   }




   /**
    * Validators return the value to store, possibly corrected rather than rejected, and may log
    * the correction with the helpers below.
    */
   public abstract static class APropertyValidator {

      public abstract String validateValue(String property, String value, HashMap<String, String> associated_properties);


      /**
       * Names of other properties whose values are passed to validateValue; the default null means
       * none are looked up.
       */
      protected String[] getAssociatedProperties() { return null; }


      protected void logImproperPropertyValue(String property, String improper_value, String corrected_value) {
         EventRecorder.recordEvent(new ImproperSystemPropertyValue(new String[]{ property, improper_value, corrected_value }));
      }


      /**
       * The event arguments are ordered as improper value, improper property, other value, other
       * property, corrected value, which differs from the parameter order.
       */
      protected void logConflictingPropertyValues(String improper_property, String improper_value, String corrected_value, String other_property, String other_value) {
         EventRecorder.recordEvent(new ConflictingSystemPropertyValues(new String[]{ improper_value, improper_property, other_value, other_property, corrected_value }));
      }

   }
}
