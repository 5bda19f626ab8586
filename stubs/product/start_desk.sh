#!/bin/sh
# Stand-in for the product "desk": it only records, beside itself, that it was started.
echo "desk started $(date)" >> "$(dirname "$0")/started.log"
